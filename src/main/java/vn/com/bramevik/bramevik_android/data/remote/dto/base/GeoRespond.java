/*
 * Gson fills data with PlaceAutocomplete entries; setData also lets a GeoRespond be filled by
 * hand.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto.base;

import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.PlaceAutocomplete;

/**
 * Reply type of GeoCallback.
 */
public class GeoRespond extends ERespond {
    List<PlaceAutocomplete> data;

    public List<PlaceAutocomplete> getData() {
        return data;
    }

    public void setData(List<PlaceAutocomplete> data) {
        this.data = data;
    }
}

/*
 * Holds one place suggestion as an id, a full description and a primary text. A coordinate is
 * attached afterwards through setLatLng, and until then getLatLng returns null.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.android.gms.maps.model.LatLng;

public class PlaceAutocomplete {
    public CharSequence placeId;
    public CharSequence description;
    public CharSequence primary;
    public LatLng latLng;

    public PlaceAutocomplete(CharSequence placeId, CharSequence description, CharSequence primary) {
        this.placeId = placeId;
        this.description = description;
        this.primary = primary;
    }

    @Override
    public String toString() {
        // String conversion shows only the description.
        return description.toString();
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }
}

/*
 * Contract between the address search screen and its presenter: the presenter receives a query and
 * answers with places.
 */
package vn.com.bramevik.bramevik_android.ui.component.search_address;

import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.PlaceAutocomplete;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

/**
 * MVP contract of the address search screen.
 */
public interface SearchContract {
    interface View extends BaseView {

        /**
         * May get an empty list when nothing is found.
         */
        void showPlaces(List<PlaceAutocomplete> places);

        void onPlaceSelected(PlaceAutocomplete place);
    }

    interface Presenter {

        void searchAddress(String address);
    }
}

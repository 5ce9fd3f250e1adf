/*
 * Looks addresses up for the search screen. searchAddress shows the dialog and calls geocode.
 * geocode runs the blocking Geocoder lookup on the io scheduler and delivers the result on the
 * main thread to a GeoCallback. That callback dismisses the dialog and then passes the places on,
 * or on an error shows err_try_again.
 */
package vn.com.bramevik.bramevik_android.ui.component.search_address;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.PlaceAutocomplete;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.GeoRespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.GeoCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

/**
 * Looks addresses up with the platform Geocoder, off the main thread, and hands the places found to
 * the view.
 */
public class SearchPresenter extends Presenter<SearchContract.View> implements SearchContract.Presenter {

    @Inject
    public SearchPresenter(UserUseCase useCase) {
        super(useCase);
    }

    @Override
    public void getExtra(Activity activity) {
    }

    @Override
    public void searchAddress(String address) {
        getView().showDialog();
        geocode(address, new GeoCallback() {
            @Override
            public void onSuccess(GeoRespond respond) {
                getView().dismissDialog();
                // The list may be empty, for example when the geocoder finds no match.
                getView().showPlaces(respond.getData());
            }

            @Override
            public void onFail(Throwable throwable) {
                getView().dismissDialog();
                getView().showToast(R.string.err_try_again);
            }
        });
    }

    /**
     * Up to 5 places; each keeps the first address line as its description and the feature name
     * as its primary text.
     */
    private void geocode(String address, GeoCallback geoCallback) {
        // The Geocoder is created with the activity, before the work leaves the calling thread.
        Geocoder geocoder = new Geocoder(activity);
        Single.fromCallable(() -> {
            List<PlaceAutocomplete> places = new ArrayList<>();
            // This call blocks, often on the network, which is why the callable runs on
            // Schedulers.io(); an IOException it throws reaches onFail.
            List<Address> addresses = geocoder.getFromLocationName(address, 5);
            // A null answer is treated like no match, so the view still gets an empty list.
            if (addresses != null) {
                for (Address item : addresses) {
                    // -1 means the address has no lines; it is skipped because getAddressLine(0)
                    // would give no text.
                    if (item.getMaxAddressLineIndex() < 0) {
                        continue;
                    }
                    PlaceAutocomplete place = new PlaceAutocomplete(null, item.getAddressLine(0), item.getFeatureName());
                    // The coordinates are set on every place, so a place from this method always
                    // has a LatLng when it is selected.
                    place.setLatLng(new LatLng(item.getLatitude(), item.getLongitude()));
                    places.add(place);
                }
            }
            GeoRespond respond = new GeoRespond();
            respond.setData(places);
            return respond;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(geoCallback::onSuccess, geoCallback::onFail);
    }
}

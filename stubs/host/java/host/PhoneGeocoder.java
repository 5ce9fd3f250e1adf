// Stand-in for the phone's geocoding service, which Robolectric lacks (its Geocoder waits 20 s and fails): an
// address looked up by name is found as typed, at the phone's own location fix.
package host;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Implements(Geocoder.class)
public class PhoneGeocoder {
    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        List<Address> found = new ArrayList<>();
        if (locationName == null || locationName.trim().isEmpty() || maxResults < 1) return found;
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, locationName.trim());
        address.setFeatureName(locationName.trim());
        address.setLatitude(PhoneHost.LATITUDE);
        address.setLongitude(PhoneHost.LONGITUDE);
        found.add(address);
        return found;
    }
}

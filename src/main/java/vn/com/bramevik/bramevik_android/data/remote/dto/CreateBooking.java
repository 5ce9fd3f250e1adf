package vn.com.bramevik.bramevik_android.data.remote.dto;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.EObject;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;

/**
 * The booking just created; only its _id is read.
 */
public class CreateBooking extends EObject {

    public static class CreateBookingRespond extends ERespond {
        CreateBooking data;

        public CreateBooking getData() {
            return data;
        }
    }
}

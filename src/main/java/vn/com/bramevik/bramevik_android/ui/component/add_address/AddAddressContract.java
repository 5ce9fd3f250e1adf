/*
 * Declares the two sides of the address screen: the presenter takes a map of fields to save, and
 * the view receives either an error message or the saved item.
 */
package vn.com.bramevik.bramevik_android.ui.component.add_address;

import java.util.Map;

import vn.com.bramevik.bramevik_android.data.remote.dto.SellInfoDeliveryItem;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface AddAddressContract {
  interface Presenter {
    void sellInfoDeliverySave(Map<String, String> fields);

  }

  interface View extends BaseView {
    void handleShowErr(String err);

    void sellInfoDeliverySaveSuccess(SellInfoDeliveryItem sellInfoDeliveryItem);

  }
}

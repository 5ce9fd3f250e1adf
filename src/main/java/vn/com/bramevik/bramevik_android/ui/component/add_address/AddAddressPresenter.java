/*
 * Saves a delivery address by passing the activity's field map to UserUseCase and routing the
 * callback result back to the attached view. A response status of HTTP 200 leads to
 * sellInfoDeliverySaveSuccess with the response's data. Any other status shows the server message
 * if there is one, and a failure shows a generic retry toast. Each callback path dismisses the
 * view's dialog first.
 */
package vn.com.bramevik.bramevik_android.ui.component.add_address;

import android.app.Activity;
import android.os.Bundle;

import java.net.HttpURLConnection;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellInfoDeliveryItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class AddAddressPresenter extends Presenter<AddAddressContract.View>
    implements AddAddressContract.Presenter {
  private boolean isLoading = false;
  private boolean isNoData = false;
  private UserUseCase useCase;

  @Inject
  public AddAddressPresenter(UserUseCase userUseCase) {
    super(userUseCase);
    this.useCase = userUseCase;
  }

  public boolean isLoading() {
    return isLoading;
  }

  public void setLoading(boolean loading) {
    isLoading = loading;
  }

  @Override
  public void initialize(Bundle bundle) {
    super.initialize(bundle);
  }

  @Override
  public void getExtra(Activity activity) {

  }

  @Override
  public void sellInfoDeliverySave(Map<String, String> fields) {
    useCase.sellInfoDeliverySave(fields, new BaseCallback() {
      @Override
      public void onSuccess(ERespond respond) {
        getView().dismissDialog();
        // A null response ends here after the dialog is dismissed, with no message shown.
        if (ObjectUtil.isNull(respond)) return;
        if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
          // On success the response must be a SellInfoDeliveryItemRespond, or this cast throws
          // ClassCastException.
          SellInfoDeliveryItem data = ((SellInfoDeliveryItem.SellInfoDeliveryItemRespond) respond).getData();
          ObjectUtil.isNull(data);
          getView().sellInfoDeliverySaveSuccess(data);
        } else {
          // A non-200 status with an empty message only dismisses the dialog.
          if (!ObjectUtil.isEmptyStr(respond.getMessage())) {
            getView().handleShowErr(respond.getMessage());
          }
        }
      }

      @Override
      public void onFail(Throwable t) {
        getView().dismissDialog();
        getView().showToast(R.string.err_try_again);
      }
    });
  }

}

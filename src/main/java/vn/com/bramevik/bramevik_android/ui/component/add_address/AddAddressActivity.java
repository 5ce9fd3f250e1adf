/*
 * Shows a form for a delivery address that either adds a new address or edits one passed in the
 * launching intent, and hands the entered fields to the injected presenter to save.
 * initializePresenter reads the ADD_ADDRESS and SELL_INFO_DELIVERY extras, fills the form in edit
 * mode, and then attaches text watchers that recompute whether anything changed and restyle the
 * save button. A save click runs isChanged, then isValid, then builds a field map for the
 * presenter. On success the presenter calls sellInfoDeliverySaveSuccess, which returns the saved
 * item to the caller as the activity result and closes the screen.
 */
package vn.com.bramevik.bramevik_android.ui.component.add_address;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellInfoDeliveryItem;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class AddAddressActivity
    extends BaseActivity
    implements AddAddressContract.View {

  @Inject
  AddAddressPresenter presenter;

  @BindView(R.id.etName)
  EditText etName;

  @BindView(R.id.etPhone)
  EditText etPhone;

  @BindView(R.id.etAddress)
  EditText etAddress;

  @BindView(R.id.etDistrict)
  EditText etDistrict;

  @BindView(R.id.etState)
  EditText etState;

  @BindView(R.id.etCode)
  EditText etCode;

  @BindView(R.id.btnSave)
  Button btnSave;

  @BindView(R.id.tvTitle)
  TextView tvTitle;

  /**
   * True when adding a new address; it is read from the ADD_ADDRESS extra, and a missing extra
   * counts as create mode.
   */
  boolean isCreate = true;
  /**
   * Starts as an empty item and is replaced by the SELL_INFO_DELIVERY extra only in edit mode, so
   * in create mode it stays empty and is only read by the edit-mode paths.
   */
  SellInfoDeliveryItem sellInfoDeliveryItem;

  public AddAddressActivity() {
    sellInfoDeliveryItem = new SellInfoDeliveryItem();
  }

  @Override
  protected void initializeDagger() {
    ((App) getApplicationContext()).getMainComponent().inject(this);
  }

  @Override
  protected void initializePresenter() {
    // Shares the injected presenter with the base class field of the same name and attaches this
    // view before the presenter is asked for anything else.
    super.presenter = this.presenter;
    this.presenter.setView(this);
    this.presenter.getExtra(this);
    CommonUtils.hideKeyboard(this);

    if (getIntent() != null) {
      Intent intent = getIntent();
      isCreate = intent.getBooleanExtra("ADD_ADDRESS", true);
      if (!isCreate) {
        // The extra is cast back to SellInfoDeliveryItem, matching what getStartIntent puts under
        // this key.
        sellInfoDeliveryItem = (SellInfoDeliveryItem) intent.getSerializableExtra("SELL_INFO_DELIVERY");
      }
    }
    // The title, pre-fill and button text all depend on isCreate, so they must run after the
    // extras are read.
    setupAppBar();
    if (!isCreate) {
      setDataEditAddress();
      btnSave.setText(getString(R.string.save_address));
    }
    // Watchers are attached after the edit-mode pre-fill, so the setText calls in
    // setDataEditAddress do not trigger change checks.
    setChangedEdt();

  }

  private void setupAppBar() {
    tvTitle.setText(isCreate ? getText(R.string.add_delivery_address)
        : getText(R.string.edit_delivery_address));

  }

  @Override
  public int getLayoutId() {
    return R.layout.add_address_activity;
  }

  @Override
  protected void onConnectedService() {

  }

  @Override
  protected void onDisconnectedService() {

  }

  @OnClick({R.id.btnSave})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btnSave:
        // An edit form that matches the stored item is not saved; isChanged also refreshes the
        // button style on each click.
        if (isChanged()) {
          createAddress();
        }
        break;
    }
  }

  /**
   * Copies each field of the stored item into its input, skipping values that
   * ObjectUtil.isEmptyStr reports as empty so those inputs keep their layout text.
   */
  public void setDataEditAddress() {
    if (!ObjectUtil.isEmptyStr(sellInfoDeliveryItem.getFullname())) {
      etName.setText(sellInfoDeliveryItem.getFullname());
    }
    if (!ObjectUtil.isEmptyStr(sellInfoDeliveryItem.getPhone())) {
      etPhone.setText(sellInfoDeliveryItem.getPhone());
    }
    if (!ObjectUtil.isEmptyStr(sellInfoDeliveryItem.getAddress_short())) {
      etAddress.setText(sellInfoDeliveryItem.getAddress_short());
    }
    if (!ObjectUtil.isEmptyStr(sellInfoDeliveryItem.getZip_code())) {
      etCode.setText(sellInfoDeliveryItem.getZip_code());
    }
    if (!ObjectUtil.isEmptyStr(sellInfoDeliveryItem.getDistrict_name())) {
      etDistrict.setText(sellInfoDeliveryItem.getDistrict_name());
    }
    if (!ObjectUtil.isEmptyStr(sellInfoDeliveryItem.getState_name())) {
      etState.setText(sellInfoDeliveryItem.getState_name());
    }
  }

  /**
   * Checks fields in form order and stops at the first failure, so each save attempt shows at most
   * one toast. For example, with a name but an empty phone, only the phone error appears.
   */
  boolean isValid() {

    if (ObjectUtil.isEmptyStr(etName.getText().toString())) {
      handleShowErr(getString(R.string.err_empty_recipient_name));
      return false;
    }
    if (ObjectUtil.isEmptyStr(etPhone.getText().toString())) {
      handleShowErr(getString(R.string.err_empty_phone));
      return false;
    }
    // CommonUtils.isValidPhone reports a problem by putting a string resource id under
    // PARAM_ERROR_MESSAGE. It is called a second time below to fetch that id for the message. The
    // phone is trimmed for this check.
    if (CommonUtils.isValidPhone(etPhone.getText().toString().trim())
        .containsKey("PARAM_ERROR_MESSAGE")) {
      handleShowErr(getString(CommonUtils.isValidPhone(etPhone.getText().toString().trim())
          .get("PARAM_ERROR_MESSAGE")
      ));
      return false;
    }
    if (ObjectUtil.isEmptyStr(etAddress.getText().toString())) {
      handleShowErr(getString(R.string.err_empty_address));
      return false;
    }
    if (ObjectUtil.isEmptyStr(etDistrict.getText().toString())) {
      handleShowErr(getString(R.string.err_empty_city_name));
      return false;
    }
    if (ObjectUtil.isEmptyStr(etState.getText().toString())) {
      handleShowErr(getString(R.string.err_empty_state_name));
      return false;
    }
    if (ObjectUtil.isEmptyStr(etCode.getText().toString())) {
      handleShowErr(getString(R.string.err_empty_code_zip));
      return false;
    }
    return true;
  }

  /**
   * In create mode this always returns true. In edit mode it returns false only when all six
   * inputs equal the stored values by String.equals. For example, if only the phone differs, the
   * result is true. A null stored zip code is compared as an empty string, so an empty zip input
   * matches it. For the other fields, a null stored value never equals the input text.
   */
  boolean isChanged() {
    boolean isChange = true;
    if (isCreate) {
      isChange = true;
    } else {
      if (etName.getText().toString().equals(sellInfoDeliveryItem.getFullname())) {
        if (etPhone.getText().toString().equals(sellInfoDeliveryItem.getPhone())) {
          if (etAddress.getText().toString().equals(sellInfoDeliveryItem.getAddress_short())) {
            if (etDistrict.getText().toString().equals(sellInfoDeliveryItem.getDistrict_name())) {
              if (etState.getText().toString().equals(sellInfoDeliveryItem.getState_name())) {
                if (etCode.getText().toString().equals(sellInfoDeliveryItem.getZip_code() == null ? "" : sellInfoDeliveryItem.getZip_code())) {
                  isChange = false;
                } else {
                  isChange = true;
                }
              } else {
                isChange = true;
              }
            } else {
              isChange = true;
            }
          } else {
            isChange = true;
          }
        } else {
          isChange = true;
        }
      } else {
        isChange = true;
      }
    }
    // Only the look changes here, with laser_lemon text on a gradient when changed and white text
    // on a disabled background otherwise. The button stays clickable, and onClick calls isChanged
    // again to decide.
    btnSave.setTextColor(isChange ? getColor(R.color.laser_lemon) : getColor(R.color.white));
    btnSave.setBackgroundResource(isChange ? R.drawable.bg_btn_gradient : R.drawable.bg_button_disable);
    return isChange;
  }

  /**
   * Re-runs isChanged on every text change in the name, phone, address and zip code inputs, so the
   * button style follows the edits.
   */
  public void setChangedEdt() {
    etName.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        isChanged();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    etPhone.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        isChanged();
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    etAddress.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        isChanged();
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    etCode.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        isChanged();
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  /**
   * Nothing is sent when isValid fails. Otherwise the map is keyed by the server field names, and
   * id_delivery is taken from the stored item only in edit mode.
   */
  public void createAddress() {
    if (isValid()) {
      Map<String, String> fields = new HashMap<>();
      // Values are sent as typed, without trimming.
      fields.put("fullname", etName.getText().toString());
      fields.put("phone", etPhone.getText().toString());
      fields.put("address_short", etAddress.getText().toString());
      fields.put("district_name", etDistrict.getText().toString());
      fields.put("state_name", etState.getText().toString());
      fields.put("zip_code", etCode.getText().toString());
      if (!isCreate) {
        fields.put("id_delivery", sellInfoDeliveryItem.getId());
      }
      presenter.sellInfoDeliverySave(fields);
    }
  }

  /**
   * Uses the same two extra keys that initializePresenter reads. The item is stored even in create
   * mode, where initializePresenter ignores it.
   */
  public static Intent getStartIntent(Context context, boolean isCreate,
                                      SellInfoDeliveryItem sellInfoDeliveryItem) {
    Intent intent = new Intent(context, AddAddressActivity.class);
    intent.putExtra("ADD_ADDRESS", isCreate);
    intent.putExtra("SELL_INFO_DELIVERY", sellInfoDeliveryItem);
    return intent;
  }

  @Override
  public void handleShowErr(String err) {
    Toast.makeText(this, err, Toast.LENGTH_SHORT).show();
  }

  /**
   * Returns the saved item under the key SellInfoDeliveryItem with RESULT_OK, then finishes.
   */
  @Override
  public void sellInfoDeliverySaveSuccess(SellInfoDeliveryItem data) {
    Intent intent = new Intent();
    intent.putExtra("SellInfoDeliveryItem", data);
    setResult(RESULT_OK, intent);
    finish();
  }
}

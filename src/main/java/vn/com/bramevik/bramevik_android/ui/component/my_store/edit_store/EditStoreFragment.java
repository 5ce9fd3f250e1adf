/*
 * Edits a store's address, phone number with country code, description and banner images, then
 * hands the collected values to the presenter. initializePresenter wires the view and builds the
 * image grid and country-code spinner, and handleGetServiceInfo sets up the two service lists
 * before asking the presenter for store info. displayServiceInfo fills the form from a
 * ServiceInfoItem. eFileList always begins with a blank placeholder at index 0, which every loop
 * skips and every counter subtracts. Images join through imageUpload and gain their links in
 * returnImagePath. updateStore sends only linked images, plus coordinates geocoded from the
 * address chosen in SearchActivity.
 */
package vn.com.bramevik.bramevik_android.ui.component.my_store.edit_store;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.EFile;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceChildItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceInfoItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceItem;
import vn.com.bramevik.bramevik_android.ui.base.BaseFragment;
import vn.com.bramevik.bramevik_android.ui.component.my_store.MyStoreActivity;
import vn.com.bramevik.bramevik_android.ui.component.register_client.CountryCodesAdapter;
import vn.com.bramevik.bramevik_android.ui.component.register_client.CountryCodesAdapter.CountryCode;
import vn.com.bramevik.bramevik_android.ui.component.search_address.SearchActivity;
import vn.com.bramevik.bramevik_android.ui.component.service_info.ServiceChildItemAdapter;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Constants;

/**
 * Serves as the EditStoreContract view and receives row clicks from both the parent-service
 * adapter and the child-service adapter.
 */
public class EditStoreFragment extends BaseFragment implements EditStoreContract.View, ServiceItemAdapter.ItemClickListener, ServiceChildItemAdapter.ItemClickListener {
    @Inject
    EditStorePresenter presenter;
    @BindView(R.id.rcAvatar)
    RecyclerView rcAvatar;
    @BindView(R.id.tvAvatar)
    TextView tvAvatar;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.spCode1)
    Spinner spCode1;
    @BindView(R.id.etDescriptionInformation)
    EditText etDescriptionInformation;
    @BindView(R.id.rvServiceName)
    RecyclerView rvServiceName;
    @BindView(R.id.rvServiceParent)
    RecyclerView rvServiceParent;
    StoreImageAdapter storeImageAdapter;
    /**
     * Shared by reference with serviceChildItemAdapter, so changes here become visible only after
     * notifyDataSetChanged.
     */
    private List<ServiceChildItem> serviceChildItems = new ArrayList<>();
    private ServiceChildItemAdapter serviceChildItemAdapter;
    private ServiceItemAdapter serviceItemAdapter;
    /**
     * Shared by reference with serviceItemAdapter, which draws the horizontal parent-service row
     * from this list.
     */
    private List<ServiceItem> serviceList = new ArrayList<>();
    private ServiceInfoItem serviceInfoItem;
    /**
     * Index 0 holds an empty EFile placeholder, and real images start at index 1;
     * displayServiceInfo also hands this same list to MyStoreActivity.
     */
    private List<EFile> eFileList = new ArrayList<>();
    /**
     * Used only in the counter text, for example "(3/10)".
     */
    int MAX_IMG = 10;
    /**
     * Stays null until geocoding succeeds, and updateStore sends lat/long only when it is set.
     */
    private LatLng latLngWork = null;
    private CountryCodesAdapter ccList1;
    /**
     * Numeric calling code without a plus sign, such as "1", which updateStore passes to
     * normalizePhoneNumber.
     */
    private String countryCodeId1;
    /**
     * Region code of the selected spinner entry, which updateStore sends as short_name_phone.
     */
    private String countryCode1;


    @Override
    protected void initializeDagger() {
        ((App) activity.getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // Hands the injected presenter to BaseFragment so the base class can use it.
        super.presenter = presenter;
        presenter.setView(this);
        CommonUtils.hideKeyboard(activity);
        serviceList.clear();
        setUpListImg();
        setupNumberCode();
        // The size minus 1 leaves out the placeholder, so a fresh list of size 1 shows "(0/10)".
        tvAvatar.setText(getString(R.string.avatar_image_list) + " (" + (eFileList.size() - 1) + "/" + MAX_IMG + ")");
    }

    @Override
    public int getLayoutId() {
        return R.layout.edit_store_fragment;
    }

    @Override
    public void displayUI() {

    }

    @Override
    public void setTitleToolbar(String mess) {

    }

    @Override
    public boolean validateInfo() {
        return false;
    }

    @Override
    public void showErrorMessage(int mess, TextView errorText) {

    }

    @Override
    public void onClickZoomImage(int position) {

    }

    @Override
    public void onItemChecked(int position, boolean isChedked) {

    }

    @OnClick({R.id.btnCancle, R.id.btnUpdate, R.id.tvAddress})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancle:
                activity.onBackPressed();
                break;
            case R.id.btnUpdate:
                // A valid form can still be refused inside updateStore when no image has a link
                // yet.
                if (isValid()) {
                    updateStore();
                }
                break;
            case R.id.tvAddress:
                searchAddress(tvAddress.getText().toString());
                break;
        }

    }

    @Override
    public void setUpListImg() {
        // Lays the images out in a three-column grid.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        rcAvatar.setLayoutManager(mLayoutManager);
        storeImageAdapter = new StoreImageAdapter(getActivity(), this);
        rcAvatar.setAdapter(storeImageAdapter);
        eFileList.clear();
        // Restores the placeholder at index 0, which updateStore, returnImagePath and the counter
        // all assume is there.
        eFileList.add(new EFile());
        storeImageAdapter.setList(eFileList);
    }

    @Override
    public void setupNumberCode() {
        ccList1 = new CountryCodesAdapter(getActivity(),
                android.R.layout.simple_list_item_1, android.R.layout.simple_spinner_dropdown_item);
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

        // If both reflective lookups fail, this is an empty set and the spinner stays empty.
        Set<String> regionCodes = getSupportedRegions(phoneUtil);

        for (String regionCode : regionCodes) {
            ccList1.add(regionCode);
        }

        // Sorting by region name gives the spinner an alphabetical order, so positions do not
        // follow the order of the region set.
        ccList1.sort(new Comparator<CountryCode>() {
            @Override
            public int compare(CountryCode lhs, CountryCode rhs) {
                return lhs.regionName.compareTo(rhs.regionName);
            }
        });

        spCode1.setAdapter(ccList1);

        spCode1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
                // Every selection, whether from the user or from setSelection, updates both the
                // adapter's marker and the two country fields.
                ccList1.setSelected(pos);
                CountryCode cc = ccList1.getItem(pos);

                countryCodeId1 = String.valueOf(cc.countryCode);
                countryCode1 = String.valueOf(cc.regionCode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
    }


    /**
     * Calls getSupportedRegions through reflection and falls back to getSupportedCountries only
     * when that method is missing. Any other exception from either call yields an empty set.
     */
    private Set<String> getSupportedRegions(PhoneNumberUtil phoneNumberUtil) {
        try {
            try {
                return (Set<String>)
                        phoneNumberUtil.getClass()
                                .getMethod("getSupportedRegions")
                                .invoke(phoneNumberUtil);
            } catch (NoSuchMethodException ignored) {
                // older library versions only offer getSupportedCountries
                return (Set<String>)
                        phoneNumberUtil.getClass()
                                .getMethod("getSupportedCountries")
                                .invoke(phoneNumberUtil);
            }
        } catch (Exception e) {
            return new HashSet<>();
        }
    }

    /**
     * Must run before displayServiceInfo and onItemClickSelected, because both call
     * notifyDataSetChanged and getSelectedItem on the adapters created here.
     */
    @Override
    public void setupServiceInfo() {
        serviceChildItemAdapter = new ServiceChildItemAdapter(serviceChildItems, getActivity(), false, this);
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getActivity());
        rvServiceName.setLayoutManager(recyclerViewLayoutManager);
        rvServiceName.setHasFixedSize(true);
        rvServiceName.setAdapter(serviceChildItemAdapter);
        serviceItemAdapter = new ServiceItemAdapter(serviceList, getActivity());
        serviceItemAdapter.setClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvServiceParent.setLayoutManager(layoutManager);
        rvServiceParent.setHasFixedSize(true);
        rvServiceParent.setAdapter(serviceItemAdapter);
    }

    @Override
    public void displayServiceInfo(ServiceInfoItem serviceInfoItem) {
        if (ObjectUtil.isNull(serviceInfoItem)) {
            return;
        }
        this.serviceInfoItem = serviceInfoItem;
        List<ServiceItem> data_service = serviceInfoItem.getData_service();
        if (!ObjectUtil.isEmptyList(data_service)) {
            // Appends to serviceList, which initializePresenter cleared.
            serviceList.addAll(data_service);
            serviceItemAdapter.notifyDataSetChanged();
        }
        // Shows the children of whichever parent the adapter currently marks as selected, after
        // clearing the previous children.
        if (!ObjectUtil.isEmptyList(serviceInfoItem.getData_service()) && !ObjectUtil.isNull(serviceInfoItem.getData_service().get(serviceItemAdapter.getSelectedItem()))) {
            serviceChildItems.clear();
            serviceChildItemAdapter.notifyDataSetChanged();
            displayServiceChild(serviceInfoItem.getData_service().get(serviceItemAdapter.getSelectedItem()).getData_child_service());
        }
        if (!ObjectUtil.isEmptyStr(serviceInfoItem.getAddress())) {
            tvAddress.setText(serviceInfoItem.getAddress());
        }
        if (!ObjectUtil.isEmptyStr(serviceInfoItem.getPhone())) {
            etPhone.setText(serviceInfoItem.getPhone());
        }
        if (!ObjectUtil.isEmptyStr(serviceInfoItem.getAbout_content())) {

            etDescriptionInformation.setText(serviceInfoItem.getAbout_content());
        }

        // Defaults the spinner to the entry with calling code 1 and region CA before the store's
        // own code gets a chance to override it.
        for (int i = 0; i < ccList1.getCount(); i++) {
            CountryCode cc = ccList1.getItem(i);
            String countryId = String.valueOf(cc.countryCode);
            String regionId = String.valueOf(cc.regionCode);
            if ("+1".equals("+" + countryId) && "CA".equals(regionId)) {
                countryCodeId1 = countryId;
                spCode1.setSelection(i);
                break;
            }
        }
        String phone_code = serviceInfoItem.getPhone_code();
        String shortNamePhone = serviceInfoItem.getShort_name_phone();
        // Needs both the calling code and the region to match, because one code can cover several
        // regions; "+44" with "GB" picks only the GB entry. Only countryCodeId1 is set here, and
        // countryCode1 follows from the spinner listener.
        if (!ObjectUtil.isEmptyStr(phone_code)) {
            for (int i = 0; i < ccList1.getCount(); i++) {

                CountryCode cc = ccList1.getItem(i);
                String countryId = String.valueOf(cc.countryCode);
                String regionId = String.valueOf(cc.regionCode);
                if (phone_code.equals("+" + countryId) && shortNamePhone.equals(regionId)) {
                    countryCodeId1 = countryId;
                    spCode1.setSelection(i);
                    break;
                }
            }
        }
        // Rebuilds the image list as the placeholder followed by one EFile per banner link, so
        // three banners give a size of 4 and "(3/10)".
        if (!ObjectUtil.isEmptyList(serviceInfoItem.getData_banner())) {
            eFileList.clear();
            eFileList.add(new EFile());
            for (int i = 0; i < serviceInfoItem.getData_banner().size(); i++) {
                EFile eFile = new EFile();
                eFile.setLink(serviceInfoItem.getData_banner().get(i));
                eFileList.add(eFile);
            }
            storeImageAdapter.setList(eFileList);

            ((MyStoreActivity) getActivity()).eFileList = eFileList;
            tvAvatar.setText(getString(R.string.avatar_image_list) + " (" + (eFileList.size() - 1) + "/" + MAX_IMG + ")");
        }
    }


    /**
     * Appends rather than replaces, so callers clear serviceChildItems first; every item, old or
     * new, gets setChangeColor(true).
     */
    @Override
    public void displayServiceChild(List<ServiceChildItem> serviceChildItems) {
        if (ObjectUtil.isEmptyList(serviceChildItems)) {
            return;
        }
        this.serviceChildItems.addAll(serviceChildItems);
        for (ServiceChildItem serviceChildItem : this.serviceChildItems) {
            serviceChildItem.setChangeColor(true);
        }
        serviceChildItemAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the old children before the null checks, so the child list empties even when no store
     * info has loaded yet.
     */
    @Override
    public void onItemClickSelected(int position) {
        serviceChildItems.clear();
        serviceChildItemAdapter.notifyDataSetChanged();

        if (serviceItemAdapter == null || serviceInfoItem == null) {
            return;
        }
        serviceItemAdapter.setSelectedItem(position);
        serviceItemAdapter.notifyDataSetChanged();
        if (ObjectUtil.isEmptyList(serviceInfoItem.getData_service())) {
            return;
        }
        if (!ObjectUtil.isEmptyList(serviceInfoItem.getData_service()) && !ObjectUtil.isNull(serviceInfoItem.getData_service().get(serviceItemAdapter.getSelectedItem()))) {

            displayServiceChild(serviceInfoItem.getData_service().get(serviceItemAdapter.getSelectedItem()).getData_child_service());

        }
    }

    /**
     * Checks fields in order and toasts only the first failure. The phone check treats a
     * PARAM_ERROR_MESSAGE key in the isValidPhone map as invalid and shows that key's value as the
     * message.
     */
    boolean isValid() {
        if (tvAddress.getText().toString().equals("")) {
            showToast(R.string.err_empty_address);
            return false;
        } else if (etPhone.getText().toString().equals("")) {
            showToast(R.string.err_empty_phone);
            return false;
        } else if (CommonUtils.isValidPhone(etPhone.getText().toString().trim()).containsKey("PARAM_ERROR_MESSAGE")) {
            showToast(CommonUtils.isValidPhone(etPhone.getText().toString().trim()).get("PARAM_ERROR_MESSAGE"));
            return false;
        } else if (etDescriptionInformation.getText().toString().equals("")) {
            showToast(R.string.err_empty_description_information);
            return false;
        }
        return true;
    }

    @Override
    public void handleGetServiceInfo() {
        // Creates the adapters before the request is sent, so displayServiceInfo finds them ready.
        setupServiceInfo();
        presenter.sendRequestUpdateServiceInfo(null);
    }

    /**
     * Builds the update form from the visible fields and sends it with the image links, but aborts
     * with LIMIT_IMAGE_SERVICE when no image has a link. For example, [placeholder, A with link, B
     * still empty] sends only [A].
     */
    public void updateStore() {
        Map<String, String> map = new HashMap<>();
        List<String> images = new ArrayList<>();
        for (int i = 0; i < eFileList.size(); i++) {
            // Skips the blank slot 0 and images still uploading, so only real image links are sent.
            if (i != 0 && !ObjectUtil.isEmptyStr(eFileList.get(i).getLink())) {
                images.add(eFileList.get(i).getLink());
            }
        }
        if (images.size() < 1) {
            handleErrorToast("LIMIT_IMAGE_SERVICE");
            return;
        }
        map.put("address", tvAddress.getText().toString());
        map.put("about", etDescriptionInformation.getText().toString());
        // Coordinates are sent only after a successful geocode of the chosen address.
        if (!ObjectUtil.isNull(latLngWork)) {
            map.put("lat", String.valueOf(latLngWork.latitude));
            map.put("long", String.valueOf(latLngWork.longitude));
        }

        String phoneNumber = etPhone.getText().toString().trim();
        if (!ObjectUtil.isEmptyStr(phoneNumber)) {
            // The calling code comes from the spinner, so the phone is normalized against the
            // selected country.
            map.put("phone", CommonUtils.normalizePhoneNumber(phoneNumber, countryCodeId1));
            map.put("short_name_phone", countryCode1);
        }
        presenter.sendRequestUpdateStoreInfo(map, images);
    }

    public void pickupImage() {
        ((MyStoreActivity) getActivity()).navigateToPickupImage();
    }

    /**
     * Inserts the new image at index 1, right after the placeholder, so the newest image shows
     * first: [P, A] plus B gives [P, B, A]. With only the placeholder present, appending lands at
     * index 1 as well.
     */
    public void imageUpload(EFile eFile) {
        if (eFileList.size() < 2) {
            eFileList.add(eFile);
        } else {
            eFileList.add(1, eFile);
        }
        storeImageAdapter.setList(eFileList);
        presenter.sendImageTpm(eFile);
        tvAvatar.setText(getString(R.string.avatar_image_list) + " (" + (eFileList.size() - 1) + "/" + MAX_IMG + ")");
    }

    /**
     * The position is used directly as an index into eFileList, placeholder included.
     */
    @Override
    public void onRevmoveImage(int postion) {
        eFileList.remove(postion);
        storeImageAdapter.setList(eFileList);
        tvAvatar.setText(getString(R.string.avatar_image_list) + " (" + (eFileList.size() - 1) + "/" + MAX_IMG + ")");

    }

    /**
     * Finds the first non-placeholder entry with the same local path. An empty link removes that
     * entry, and otherwise the link is stored so updateStore will include it.
     */
    @Override
    public void returnImagePath(EFile eFile) {
        for (int i = 0; i < eFileList.size(); i++) {
            if (i != 0) {
                EFile eFileLocal = eFileList.get(i);
                if (!ObjectUtil.isEmptyStr(eFileLocal.getLocalPath()) && eFileLocal.getLocalPath().equals(eFile.getLocalPath())) {
                    if (TextUtils.isEmpty(eFile.getLink())) {
                        eFileList.remove(i);
                    } else {
                        eFileList.get(i).setLink(eFile.getLink());
                    }
                    storeImageAdapter.setList(eFileList);
                    break;
                }
            }
        }
        tvAvatar.setText(getString(R.string.avatar_image_list) + " (" + (eFileList.size() - 1) + "/" + MAX_IMG + ")");
    }


    @Override
    public boolean checkCameraPermission() {
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both
        // permissions are granted.
        int permission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                + ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // With no rationale needed for either permission, it asks at once. Otherwise a
            // Snackbar explains the need and its action asks. Either way the method returns false
            // until both permissions are granted.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 123);
                }
            } else {
                Snackbar snackbar = Snackbar
                        .make(activity.findViewById(android.R.id.content), getString(R.string.allow_permission_content), Snackbar.LENGTH_INDEFINITE)
                        .setAction(getString(R.string.enable_permission), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 123);
                                }
                            }
                        });
                snackbar.show();

            }
            return false;
        } else {
            return true;
        }
    }

    public void searchAddress(String address) {
        // The request code REQ_CODE_ADDRESS must match the one checked in onActivityResult.
        startActivityForResult(SearchActivity.getStartIntent(getActivity(), address), Constants.REQ_CODE_ADDRESS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful address-search results are handled, and every other result is ignored.
        if (requestCode == Constants.REQ_CODE_ADDRESS && resultCode == Activity.RESULT_OK) {
            updateAddress(resultCode, data);
        }
    }

    @Override
    public void updateAddress(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            String address = data.getStringExtra("ADDRESS");
            data.getStringExtra("LAT_ADDRESS");
            data.getStringExtra("LNG_ADDRESS");
            tvAddress.setText(address);
            // Geocodes the new address, so latLngWork follows the latest text rather than an
            // earlier pick.
            getLocationFromAddress(address);
        }
    }

    /**
     * Resets latLngWork first so a failed lookup cannot leave old coordinates behind. It asks the
     * Geocoder for up to 5 matches and uses the first. Any exception, including one from an empty
     * result list, leaves latLngWork null.
     */
    private void getLocationFromAddress(String strAddress) {

        Geocoder coder = new Geocoder(getActivity());
        List<Address> address;
        latLngWork = null;


        try {
            // May throw an IOException
            address = coder.getFromLocationName(strAddress, 5);
            if (address == null) {
                return;
            }
            Address location = address.get(0);
            latLngWork = new LatLng(location.getLatitude(), location.getLongitude());
        } catch (Exception ex) {
        }


    }
}

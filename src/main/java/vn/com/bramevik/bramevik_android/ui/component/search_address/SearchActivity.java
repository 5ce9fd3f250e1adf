/*
 * Runs the address search screen. The field starts with the address given to getStartIntent.
 * Searching comes from the search button or the keyboard's search action, and a non-empty trimmed
 * query goes to SearchPresenter. Found places come back through showPlaces into placeList, which
 * also backs placeAdapter. Tapping a row passes the place at that position to onPlaceSelected,
 * which ends the screen with the result.
 */
package vn.com.bramevik.bramevik_android.ui.component.search_address;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.PlaceAutocomplete;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

/**
 * Address search: starts with the caller's address in the field, lists the places found, and
 * returns the chosen one with RESULT_OK as "ADDRESS", "LAT_ADDRESS" and "LNG_ADDRESS" (strings).
 */
public class SearchActivity extends BaseActivity implements SearchContract.View {

    @Inject
    SearchPresenter presenter;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.edtSearch)
    EditText edtSearch;

    @BindView(R.id.lvAddress)
    ListView lvAddress;

    /**
     * This one list backs placeAdapter and serves the item-click lookup, so it is only changed in
     * place (clear and addAll), never replaced.
     */
    List<PlaceAutocomplete> placeList = new ArrayList<>();
    ArrayAdapter<PlaceAutocomplete> placeAdapter;

    public static Intent getStartIntent(Context context, String address) {
        Intent intent = new Intent(context, SearchActivity.class);
        // A null address leaves the search field empty.
        intent.putExtra("ADDRESS", address);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_address_activity;
    }

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // The view is set before getExtra so the presenter can reach it from then on.
        super.presenter = this.presenter;
        this.presenter.setView(this);
        this.presenter.getExtra(this);
        tvTitle.setText(getText(R.string.search_address));
        edtSearch.setText(getIntent().getStringExtra("ADDRESS"));
        placeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, placeList);
        lvAddress.setAdapter(placeAdapter);
        // Reads placeList at the clicked position, which matches the adapter because both use the
        // same list.
        lvAddress.setOnItemClickListener((parent, view, position, id) -> onPlaceSelected(placeList.get(position)));
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed (true); any other editor action keeps the default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchAddress();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {

    }

    @OnClick({R.id.btnSearch})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSearch:
                searchAddress();
                break;
        }
    }

    private void searchAddress() {
        String address = edtSearch.getText().toString().trim();
        // A blank query such as "   " trims to empty and shows err_empty_address with no lookup.
        if (ObjectUtil.isEmptyStr(address)) {
            showToast(R.string.err_empty_address);
            return;
        }
        // The keyboard is hidden first so the results list is not covered.
        CommonUtils.hideKeyboard(this);
        presenter.searchAddress(address);
    }

    @Override
    public void showPlaces(List<PlaceAutocomplete> places) {
        placeList.clear();
        placeList.addAll(places);
        placeAdapter.notifyDataSetChanged();
        // An empty result still clears the old rows before the toast, so earlier results never
        // stay shown.
        if (places.isEmpty()) {
            showToast(R.string.no_address_found);
        }
    }

    @Override
    public void onPlaceSelected(PlaceAutocomplete place) {
        Intent intent = new Intent();
        // The coordinates go back as strings, for example a latitude of 21.03 becomes "21.03"; the
        // caller must parse them.
        intent.putExtra("ADDRESS", place.description.toString());
        intent.putExtra("LAT_ADDRESS", String.valueOf(place.getLatLng().latitude));
        intent.putExtra("LNG_ADDRESS", String.valueOf(place.getLatLng().longitude));
        setResult(RESULT_OK, intent);
        finish();
    }
}

/*
 * Reads a SellPostItem from its start intent and builds a vertical RecyclerView backed by an
 * ImageAdapter. It then hands the post's image list to that adapter. All the setup runs in
 * initializePresenter. setUpListImg must create the adapter before the intent is read, because the
 * list goes straight into the adapter.
 */
package vn.com.bramevik.bramevik_android.ui.component.image_list;

import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellPostItem;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;

/**
 * Shows the images of a sell post in a vertical list.
 */
public class ImageListActivity extends BaseActivity implements ImageListContract.View {

    @Inject
    ImageListPresenter presenter;

    ImageAdapter imageAdapter;
    @BindView(R.id.rcImage)
    RecyclerView rcImage;

    SellPostItem sellPostItem;

    /**
     * The post travels under the "SELLPOST" key and is read back with getSerializableExtra, so the
     * two keys must match.
     */
    public static Intent getStartIntent(Context context, SellPostItem sellPostItem) {
        Intent intent = new Intent(context, ImageListActivity.class);
        intent.putExtra("SELLPOST", sellPostItem);
        return intent;
    }

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // Also stores the presenter in BaseActivity's own presenter field, not only in this
        // class's field.
        super.presenter = this.presenter;
        this.presenter.setView(this);
        this.presenter.getExtra(this);
        CommonUtils.hideKeyboard(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Must run before the intent is read, because it creates imageAdapter, which setList below
        // needs.
        setUpListImg();
        if (getIntent() != null) {
            Intent intent = getIntent();
            sellPostItem = (SellPostItem) intent
                    .getSerializableExtra("SELLPOST");
            // No images are set when the extra is missing or null, so the list stays empty.
            if (sellPostItem != null) {
                if (intent.hasExtra("SELLPOST")) {
                    imageAdapter.setList(sellPostItem.getList_image());
                }
            }
        }
    }


    @Override
    public void setUpListImg() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
            RecyclerView.VERTICAL, false);
        rcImage.setLayoutManager(linearLayoutManager);
        // Each call creates a fresh adapter, so calling this again drops any list that was already
        // set.
        imageAdapter = new ImageAdapter(this);
        rcImage.setAdapter(imageAdapter);
    }

    @Override
    public void handleShowErr(String msg) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.image_list_activity;
    }

    @Override
    protected void onConnectedService() {
    }

    @Override
    protected void onDisconnectedService() {
    }


}

/*
 * Supplies the shared screen skeleton that concrete screens extend: onCreate inflates the subclass
 * layout, binds optional views, lets the subclass set up injection and its presenter, wires the
 * toolbar, then hands the presenter the intent extras before drawing logos and calling the
 * initializeFinal hook. Lifecycle callbacks forward to the presenter, with start on onStart and
 * finalizeView on onStop. The unread-count receiver is registered only between onResume and
 * onPause. Server error codes arrive as strings and are mapped to localized toasts or to an error
 * TextView. The unread count lives on the App singleton, so each screen's badge is refreshed from
 * it on resume and whenever a broadcast arrives.
 */
package vn.com.bramevik.bramevik_android.ui.base;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.model.LatLng;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.AsyncResponse;
import vn.com.bramevik.bramevik_android.ui.base.listeners.ActionBarView;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;
import vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.NetworkUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

/**
 * onCreate calls getLayoutId, initializeDagger and initializePresenter in that order, so injected
 * fields are ready before the presenter is built.
 */
public abstract class BaseActivity extends AppCompatActivity
    implements BaseView, ActionBarView, AsyncResponse {

  /**
   * Set by initializePresenter; every presenter call in this class checks it for null first, so a
   * screen may leave it unset.
   */
  protected Presenter presenter;

  private boolean isBackIcon = false;
  /**
   * At most one dialog is held: showDialog dismisses the previous one before replacing it, and
   * onDestroy dismisses it so it does not outlive the screen.
   */
  private ProgressDialog progressDialog;

  protected static final int REQUEST_FILE_PERMISSIONS = 1224;
  /**
   * Passed to requestPermissions by checkCameraPermission and matched again in
   * onRequestPermissionsResult.
   */
  protected static final int REQUEST_CAMERA_PERMISSIONS = 1225;

  private static final int PERMISSION_REQUEST_CODE  = 200;

  private Unbinder unbinder;

  /**
   * Every binding in this class is optional, so a layout without one of these ids leaves the field
   * null, which is why uses of these fields check for null first.
   */
  @BindView(R.id.toolbars) Toolbar toolbar;
  public Toolbar getToolbar() {
    return toolbar;
  }

  public void setToolbar(Toolbar toolbar) {
    this.toolbar = toolbar;
  }

  @BindView(R.id.imgBackHome) ImageView imgBackHome;
  @BindView(R.id.imgLogoToolbar) ImageView imgLogoToolbar;
  @BindView(R.id.imgLogo) ImageView imgLogo;

  @BindView(R.id.imgLogoScreen)
  ImageView imgLogoScreen;
  @BindView(R.id.imgNotification)
  ImageView imgNotification;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.tvErrorMessage)
  TextView tvErrorMessage;
  @BindView(R.id.tvTotalUnread)
  TextView tvTotalUnread;

  /**
   * Assigned in onCreate and read in onRestart for the stored token.
   */
  private SharedPreferences sharedPreferences;
  /**
   * Absolute path of the file handed to the camera by a screen that takes photos; the screen reads
   * the photo back from it in onActivityResult. It is kept with the screen's state, since the
   * screen can be recreated while the camera app is in front.
   */
  protected String currentPhotoPath;
  /**
   * Receives the unread count broadcast and shows it on the badge.
   */
  public BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {

    @Override
    public void onReceive(Context context, Intent intent) {
      String total = intent.getStringExtra("message");

      // A missing or empty extra counts as zero, which hides the badge.
      if(!ObjectUtil.isEmptyStr(intent.getStringExtra("message"))){
        total = intent.getStringExtra("message");
      }else{
        total="0";
      }
      int count;
      // Whitespace is trimmed before parsing, so " 3 " gives 3; a non-numeric value such as "abc"
      // returns early and leaves both the stored count and the badge unchanged.
      try {
        count = Integer.parseInt(total.trim());
      } catch (NumberFormatException e) {
        return;
      }
      // Stored on the App singleton so that any screen resumed later shows the same count in
      // onResume.
      App.getInstance().total_unread = count;
      if(App.getInstance().total_unread>0 && !ObjectUtil.isNull(tvTotalUnread)){
        tvTotalUnread.setVisibility(View.VISIBLE);
        tvTotalUnread.setText(String.valueOf(App.getInstance().total_unread));
      }else if(!ObjectUtil.isNull(tvTotalUnread)){
        tvTotalUnread.setVisibility(View.GONE);
      }
    }
  };

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Keeps the camera target path across recreation; onRestoreInstanceState reads it back under
    // the same key.
    outState.putString("currentPhotoPath", currentPhotoPath);
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    currentPhotoPath = savedInstanceState.getString("currentPhotoPath");
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Log.e("TEST", "create");
    // The layout must be set before ButterKnife.bind, or none of the bound views can be found.
    setContentView(getLayoutId());
    // Portrait is forced on every release except Android O.
    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    unbinder = ButterKnife.bind(this);
    // Order matters: injection runs before the presenter is created, and toolbar setup comes after
    // binding so its field is populated.
    initializeDagger();
    initializePresenter();
    initializeToolbar();
    // The presenter receives this activity and the launching intent's extras, which may be null,
    // only after binding, so it can reach the views.
    if(!ObjectUtil.isNull(presenter)) {
      presenter.setActivity(this);
      presenter.initialize(getIntent().getExtras());
    }

    App app = (App) getApplicationContext();
    sharedPreferences = app.getSettingPreference();

    // Mirrors the signed-in user's is_work flag into App.isFindingJob, where 1 means true and any
    // other value false; with no signed user the flag keeps its previous value.
    if(!ObjectUtil.isNull(app.signedUser)){
      if(app.signedUser.getIs_work()==1){
        App.getInstance().isFindingJob = true;
      }else{
        App.getInstance().isFindingJob = false;
      }

    }

    // Applies the app's chosen language to this screen's resources; onConfigurationChanged repeats
    // it so a configuration change does not revert it.
    CommonUtils.updateResources(this, App.getInstance().languageCurrent);


    displayUI();

    // setTitleToolbar ignores an empty title, so this leaves the layout's title text as it is.
    setTitleToolbar("");

    // Subclass hook, run last, once views, presenter and toolbar are ready.
    initializeFinal();
  }
  /**
   * Both toolbar toggles do nothing on layouts without a toolbar.
   */
  public void hideToolbar(){
    if(toolbar==null) return;
    toolbar.setVisibility(View.GONE);
  }

  public void showToolbar(){
    if(toolbar==null) return;
    toolbar.setVisibility(View.VISIBLE);
  }
  @Override
  protected void onStart() {
    super.onStart();
    if(!ObjectUtil.isNull(presenter)) {
      presenter.start();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    Log.e("TEST", "Resume");
    // Paired with the unregister in onPause, so only the screen in the foreground updates its
    // badge.
    registerReceiver(mMessageReceiver, new IntentFilter("unique_name"));

    // Broadcasts sent while this screen was paused were not received, so the badge is resynced
    // from the stored count.
    if(App.getInstance().total_unread>0 && !ObjectUtil.isNull(tvTotalUnread)){
      tvTotalUnread.setVisibility(View.VISIBLE);
      tvTotalUnread.setText(String.valueOf(App.getInstance().total_unread));
    }else if(!ObjectUtil.isNull(tvTotalUnread)){
      tvTotalUnread.setVisibility(View.GONE);
    }
  }

  @Override
  public void showToast(int resource) {
    CommonUtils.showAppToast(this, resource);
  }

  @Override
  protected void onPause() {
    super.onPause();
    Log.e("TEST", "pause");
    unregisterReceiver(mMessageReceiver);
  }

  @Override
  protected void onStop() {
    super.onStop();
    Log.e("TEST", "stop");

    if(!ObjectUtil.isNull(presenter)) {
      // Runs on every stop, as start runs on every start, so one presenter may be started and
      // finalized many times over the activity's life.
      presenter.finalizeView();
    }
  }

  /**
   * Makes the bound toolbar the support action bar with an empty built-in title, wires the back
   * image to onBackPressed, and tints the notification icon white.
   */
  protected void initializeToolbar(){
    if(toolbar!=null){
      setSupportActionBar(toolbar);
      getSupportActionBar().setTitle("");
      if(getSupportActionBar()!=null){
        // Looked up by id rather than through the bound field; either way it is null when the
        // layout lacks it.
        ImageView imgBackLayout = findViewById(R.id.imgBackHome);
        if(!ObjectUtil.isNull(imgBackLayout)){
          imgBackLayout.setOnClickListener(view -> {
            this.onBackPressed();
          });
        }
      }

      if(!ObjectUtil.isNull(imgNotification)){
        Picasso.get().load(R.mipmap.notification_ic).into(imgNotification);
        // SRC_IN with white recolours whatever drawable the view shows, so the icon Picasso loads
        // appears white.
        imgNotification.setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_IN);
      }
    }
  }



  /**
   * Repeated calls never stack dialogs because any earlier one is dismissed first; nothing is
   * shown while the screen is finishing.
   */
  @Override
  public void showDialog() {
    dismissDialog();
    if(!isFinishing()){
      progressDialog = new ProgressDialog(BaseActivity.this, R.style.MyAlertDialogStyle);
      progressDialog.setMessage(getString(R.string.mess_loading));
      // Not cancelable, so the screen stays blocked until dismissDialog or one of the error
      // handlers, which call it, runs.
      progressDialog.setCancelable(false);
      progressDialog.show();
    }

  }

  @Override
  public void dismissDialog() {
    if(!ObjectUtil.isNull(progressDialog)){
      progressDialog.dismiss();
    }
  }

  /**
   * Maps a server error code to a toast; a null or empty code gives the try-again message and
   * unlisted codes, e.g. "USER_IS_BANNED", give the generic server error.
   */
  @Override
  public void handleErrorToast(String msg) {
    dismissDialog();

    if(ObjectUtil.isEmptyStr(msg)){
      showToast(R.string.err_try_again);
      return;
    }

    switch (msg){
      // Both codes share the product-not-found message.
      case "PRODUCT_NOT_FOUND_MSG":
      case "ID_DELIVERY_NOT_EXISTED_MSG":
        showToast(R.string.err_product_not_found);
        break;
      case "TOTAL_PRICE_PRODUCT_INVALID_MSG":
        showToast(R.string.err_total_product_price);
        break;
      case "NUMBER_BUY_INVALID_MSG":
        showToast(R.string.err_invalid_purchase_quantity);
        break;
      case "QUANTITY_EXCEEDED_MSG":
        showToast(R.string.err_quantity_products_in_stock_is_not_enough);
        break;
      case "TOTAL_FEE_SHIP_INVALID_MSG":
        showToast(R.string.err_shipping_fee);
        break;
      case "TOTAL_PRICE_PAYMENT_INVALID_MSG":
        showToast(R.string.err_total_payment);
        break;
      case "NOT_ENOUGH_MONEY":
        showToast(R.string.err_wallet_not_enough_to_pay);
        break;
      case "IMAGE_NOT_EXISTED":
        showToast(R.string.err_image_not_existed);
        break;
      default:
        showToast(R.string.err_server);
        break;
    }
  }

  /**
   * Two-step mapping: the code is first turned into a state number, then each state sets a message
   * on tvErrorMessage. For example "USER_IS_BANNED" gives state 7 and the banned text, while an
   * unknown code keeps -1 and shows the generic server error.
   */
  @Override
  public void handleErrorResult(String msg) {
    dismissDialog();

    if(ObjectUtil.isEmptyStr(msg)){
      showToast(R.string.err_try_again);
      return;
    }

    // Without an error view in the layout nothing is shown, though the loading dialog has already
    // been dismissed.
    if(ObjectUtil.isNull(tvErrorMessage)) return;
    // Made visible before the text is chosen; every state from -1 to 16 has a message below.
    tvErrorMessage.setVisibility(View.VISIBLE);
    int state = -1;
    switch (msg){
      case "WRONG_CAPTCHA":
        state = 0;
        break;
      case "USER_IS_EXISTED":
        state = 1;
        break;
      case "USER_IS_NOT_VERIFIED":
        state = 2;
        break;
      case "EMAIL_IS_EXISTED":
        state = 3;
        break;
      case "PHONE_IS_EXISTED":
        state = 4;
        break;
      case "INVALID_USERNAME_OR_PASSWORD":
        state = 5;
        break;
      case "USER_IS_NOT_ACTIVATED":
        state = 6;
        break;
      case "USER_IS_BANNED":
        state = 7;
        break;
      case "USER_IS_NOT_EXISTED":
        state = 8;
        break;
      case "INVALID_TOKEN":
        state = 9;
        break;
      case "INVALID_CURRENT_PASSWORD":
        state = 10;
        break;
      case "NOT_LOGIN":
        state = 11;
        break;
      case "LIMIT_IMAGE_SERVICE":
        state = 12;
        break;
      case "REFERRER_PHONE_IS_NOT_EXISTED":
        state = 13;
        break;
      case "PHONE_IS_DUPLICATED":
        state = 14;
        break;
      case "EMAIL_IS_NOT_EXISTED":
        state = 15;
        break;
      case "DEVICE_EXIST_REGISTER_ACCOUNT_MSG":
        state = 16;
        break;
    }

    switch (state) {
      case 0:
        tvErrorMessage.setText(getString(R.string.err_wrong_captcha));
        break;
      case 1:
        tvErrorMessage.setText(getString(R.string.err_user_is_existed));
        break;
      case 2:
        tvErrorMessage.setText(getString(R.string.err_user_is_not_verified));
        break;
      case 3:
        tvErrorMessage.setText(getString(R.string.err_email_is_exist));
        break;
      case 4:
        tvErrorMessage.setText(getString(R.string.err_phone_is_exist));
        break;
      case 5:
        tvErrorMessage.setText(getString(R.string.err_invalid_username_or_password));
        break;
      case 6:
        tvErrorMessage.setText(getString(R.string.err_user_is_not_activated));
        break;
      case 7:
        tvErrorMessage.setText(getString(R.string.err_user_is_banned));
        break;
      case 8:
        tvErrorMessage.setText(getString(R.string.err_user_is_not_existed));
        break;
      case 9:
        tvErrorMessage.setText(getString(R.string.err_invalid_token));
        break;
      case 10:
        tvErrorMessage.setText(getString(R.string.err_invalid_current_pass));
        break;
      case 11:
        tvErrorMessage.setText(getString(R.string.err_not_login));
        break;
      case 12:
        tvErrorMessage.setText(getString(R.string.err_min_image_service));
        break;
      case 13:
        tvErrorMessage.setText(getString(R.string.err_referrer_phone_not_existed));
        break;
      case 14:
        tvErrorMessage.setText(getString(R.string.err_duplicated_phone));
        break;
      case 15:
        tvErrorMessage.setText(getString(R.string.err_email_is_not_exist));
        break;
      case 16:
        tvErrorMessage.setText(getString(R.string.err_device_exist));
        break;
      case -1:
        tvErrorMessage.setText(getString(R.string.err_server));
        break;
    }
  }

  /**
   * Same handling, but it writes to a caller-supplied view without changing its visibility, and
   * its table differs: INVALID_USERNAME_OR_PASSWORD shows the wrong-password text,
   * PHONE_IS_DUPLICATED_MSG and CERTIFICATE_NUMBER_EXISTED are recognised, and codes such as
   * USER_IS_NOT_VERIFIED give the server error.
   */
  @Override
  public void handleErrorResult(String msg, TextView tvMessage) {
    dismissDialog();

    if(ObjectUtil.isEmptyStr(msg)){
      showToast(R.string.err_try_again);
      return;
    }

    if(ObjectUtil.isNull(tvMessage)) return;
    switch (msg){
      case "WRONG_CAPTCHA":
        tvMessage.setText(getString(R.string.err_wrong_captcha));
        break;
      case "USER_IS_EXISTED":
        tvMessage.setText(getString(R.string.err_user_is_existed));
        break;
      case "EMAIL_IS_EXISTED":
        tvMessage.setText(getString(R.string.err_email_is_exist));
        break;
      case "PHONE_IS_EXISTED":
        tvMessage.setText(getString(R.string.err_phone_is_exist));
        break;
      case "INVALID_USERNAME_OR_PASSWORD":
        tvMessage.setText(getString(R.string.err_wrong_password));
        break;
      case "USER_IS_NOT_ACTIVATED":
        tvMessage.setText(getString(R.string.err_user_is_not_activated));
        break;
      case "USER_IS_BANNED":
        tvMessage.setText(getString(R.string.err_user_is_banned));
        break;
      case "USER_IS_NOT_EXISTED":
        tvMessage.setText(getString(R.string.err_user_is_not_existed));
        break;
      case "INVALID_TOKEN":
        tvMessage.setText(getString(R.string.err_invalid_token));
        break;
      case "INVALID_CURRENT_PASSWORD":
        tvMessage.setText(getString(R.string.err_invalid_current_pass));
        break;
      case "NOT_LOGIN":
        tvMessage.setText(getString(R.string.err_not_login));
        break;
      case "PHONE_IS_DUPLICATED_MSG":
        tvMessage.setText(getString(R.string.err_duplicated_phone));
        break;
      case "CERTIFICATE_NUMBER_EXISTED":
        tvMessage.setText(getString(R.string.err_certificate_existed));
        break;
      default:
        tvMessage.setText(getString(R.string.err_server));
        break;
    }
  }

  @Override
  public void setUpIconVisibility(boolean visible) {
    ActionBar ab = getSupportActionBar();
    if(ab!=null) ab.setDisplayHomeAsUpEnabled(visible);
  }

  /**
   * The first action opens this app's system settings page so permissions can be granted by hand;
   * the second ends the process only when finish is true.
   */
  public void showAlertRequestPermission(boolean finish) {
    CommonUtils.showAlert(BaseActivity.this, getString(R.string.notifcation),
        getString(R.string.request_permission),
        new Runnable() {
          @Override
          public void run() {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The settings screen expects a package: URI naming this app.
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
          }
        }, new Runnable() {
          @Override
          public void run() {
            if(finish) killApplication();
          }
        });
  }

  public void killApplication() {
    Process.killProcess(Process.myPid());
    finish();
  }
  @Override
  public void setTitle(String title) {
    ActionBar ab = getSupportActionBar();
  }

  @Override
  public void showBackIcon(boolean visible) {
    ActionBar ab = getSupportActionBar();
  }

  @Override
  public void setSettingsIconVisibility(boolean visible) {
    ActionBar ab = getSupportActionBar();
  }



  /**
   * CLEAR_TOP brings an existing HomeActivity forward and removes screens above it in the task;
   * finish also closes this screen.
   */
  public void navigateToHomeScreen() {
    Intent intent = new Intent(this, HomeActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    finish();
  }

  @Override
  public void showNavigationMenu(boolean visible) {
    ActionBar ab = getSupportActionBar();
  }

  /**
   * Returns false unless a subclass overrides it.
   */
  @Override
  public boolean validateInfo() {
    return false;
  }

  /**
   * Layout resource passed to setContentView at the start of onCreate.
   */
  public abstract int getLayoutId();
  protected abstract void initializeDagger();
  protected abstract void initializePresenter();
  protected abstract void onConnectedService();
  protected abstract void onDisconnectedService();

  protected void initializeFinal() {}

  /**
   * Shows the no-connection toast whenever it returns false, so callers need not report it
   * themselves.
   */
  @Override
  public boolean isInternetConnected() {
    boolean connected = NetworkUtils.isConnected(this);
    if (!connected) {
      showToast(R.string.err_no_connected);
    }
    return connected;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The up button finishes the screen; the return value still comes from super.
      case android.R.id.home:
        finish();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    Log.e("TEST", "destroy");
    // The dialog is dismissed before unbinding; unbind nulls every bound view, so any later
    // callback that touches them sees null.
    if(progressDialog!=null)
      progressDialog.dismiss();
    unbinder.unbind();
  }



  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    CommonUtils.updateResources(this, App.getInstance().languageCurrent);
  }

  @Override
  public void showErrorMessage(int message) {
    // An exception from getString, such as for an unknown id, is swallowed, leaving the view
    // visible with its old text.
    if(ObjectUtil.isNull(tvErrorMessage)) return;
    try{
      tvErrorMessage.setVisibility(View.VISIBLE);
      tvErrorMessage.setText(getString(message));
    }catch (Exception e){

    }
  }

  @Override
  public void showErrorMessage(int message, TextView tvErr) {
    if(ObjectUtil.isNull(tvErr)) return;
    try{
      tvErr.setVisibility(View.VISIBLE);
      tvErr.setText(getString(message));
    }catch (Exception e){

    }
  }

  /**
   * Each logo is loaded only once its view has a size: a zero width or height defers the load with
   * post until after layout.
   */
  @Override
  public void displayUI() {
    if(!ObjectUtil.isNull(imgLogo)){
      // Wait for layout when the view has no size yet
      if(imgLogo.getWidth()==0 || imgLogo.getHeight()==0){
        imgLogo.post(new Runnable() {
          @Override
          public void run() {
            Picasso.get().load(R.mipmap.logo_tabbar).into(imgLogo);
          }
        });
      }else{
        Picasso.get().load(R.mipmap.logo_tabbar).into(imgLogo);
      }
    }

    if(!ObjectUtil.isNull(imgLogoToolbar)){
      // Caches the unmodified source data on disk and skips Glide's default transformations, with
      // override sizing the decode to the view's width and height.
      final RequestOptions options = new RequestOptions()
          .diskCacheStrategy(DiskCacheStrategy.DATA)
          .override(imgLogoToolbar.getWidth(), imgLogoToolbar.getHeight())
          .dontTransform();

      if(imgLogoToolbar.getWidth()==0 || imgLogoToolbar.getHeight()==0){
        imgLogoToolbar.post(new Runnable() {
          @Override
          public void run() {
            // The application context ties the request to the app rather than to this activity's
            // lifecycle.
            Glide.with(getApplicationContext())
                .load(R.mipmap.logo_tabbar)
                .apply(options).into(imgLogoToolbar);
          }
        });
      }else{
        Glide.with(getApplicationContext())
            .load(R.mipmap.logo_tabbar)
            .apply(options).into(imgLogoToolbar);
      }
    }
  }

  @Override
  public void setTitleToolbar(String title) {
    // A null or empty title is ignored rather than clearing the current text.
    if(ObjectUtil.isNull(tvTitle)) return;
    if(ObjectUtil.isEmptyStr(title)) return;
    tvTitle.setText(title);
  }





  /**
   * Called from onRequestPermissionsResult when camera access is granted; the default does
   * nothing.
   */
  protected void allowPermissionCamera(String[] permissions){
    // Implemented on activity
  }

  /**
   * Called from onRequestPermissionsResult when camera access is refused; the default does
   * nothing.
   */
  protected void denyPermissionCamera(String[] permissions){
    // Implemented on activity
  }
  /**
   * Returns true only when the camera is already granted; otherwise it starts the system request
   * and returns false, and the answer arrives later through onRequestPermissionsResult at
   * allowPermissionCamera or denyPermissionCamera.
   */
  public boolean checkCameraPermission(){
    int camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
    List<String> permissions = new ArrayList<>();

    if (camera
        != PackageManager.PERMISSION_GRANTED) {
      permissions.add(Manifest.permission.CAMERA);
    }
    if (!permissions.isEmpty()) {
      ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), REQUEST_CAMERA_PERMISSIONS);
      return false;
    }else{
      return true;
    }

  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {

      case REQUEST_CAMERA_PERMISSIONS: {
        Map<String, Integer> perms = new HashMap<>();
        // Camera counts as granted unless the result says otherwise
        perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);

        // An empty result array, as when the request is interrupted, calls neither hook.
        if (grantResults.length > 0) {
          // Results are paired by index, so ["CAMERA"] with [-1] (denied) stores the denial and
          // leads to denyPermissionCamera.
          for (int i = 0; i < permissions.length; i++)
            perms.put(permissions[i], grantResults[i]);

          // Check for CAMERA
          if (perms.get(Manifest.permission.CAMERA)
              == PackageManager.PERMISSION_GRANTED) {
            allowPermissionCamera(permissions);
          } else {
            denyPermissionCamera(permissions);
          }
        }
      }
        break;


    }
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    Log.e("TEST", "restart");
    // A non-empty PREF_JWT value sends the app-open report each time the screen comes back from
    // stopped; a missing or empty one sends nothing.
    String token = sharedPreferences.getString("PREF_JWT", "");
    if(!token.equals("")){
      checkActionOpenApp();
    }
  }

  /**
   * Gathers app, device, push token, time zone and last known location into string parameters for
   * presenter.actionOpenApp; with no known location, lat and long are sent as empty strings.
   */
  public void checkActionOpenApp(){
    LatLng latLng = App.getInstance().currentLatLong;
    String initLat = "";
    String initLong ="";
    if(!ObjectUtil.isNull(latLng)){
      initLat = String.valueOf(latLng.latitude);
      initLong = String.valueOf(latLng.longitude);
    }

    String firebaseToken = App.getInstance().getSettingPreference().getString("PREF_FCM_TOKEN", "");

    Map<String, String> params = new HashMap<>();
    params.put("app_id", "vn.com.bramevik.bramevik_android");
    params.put("app_name", getApplicationName(this));
    params.put("app_version", "6.0.80");
    params.put("device_id", Settings.Secure.getString(getContentResolver(),
        Settings.Secure.ANDROID_ID));
    params.put("device_name", Build.MODEL);
    params.put("device_version",Build.VERSION.RELEASE);
    params.put("firebase_token",firebaseToken);
    params.put("apple_token","");
    // Short name of the default zone, using its standard rather than daylight form.
    params.put("timezone",  TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));
    params.put("lat", initLat);
    params.put("long", initLong);

    if(!ObjectUtil.isNull(presenter)) {
      presenter.actionOpenApp(params);
    }

  }

  /**
   * Label declared for the application, loaded through the package manager.
   */
  public static String getApplicationName(Context context) {
    return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
  }
}

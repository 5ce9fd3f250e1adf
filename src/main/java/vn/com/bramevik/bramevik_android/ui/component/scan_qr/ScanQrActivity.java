/*
 * Runs a camera QR scanner screen that sends either a decoded scan or a typed referral code to
 * ScanQrPresenter. The camera stops on every result. It restarts at once when the text is
 * unusable, or later when the presenter calls startScanQR after a failed lookup. A successful
 * lookup returns through getInfoQR, which opens a technician detail screen or a payment screen
 * depending on the IS_HOME_INTENT flag read from the starting Intent.
 */
package vn.com.bramevik.bramevik_android.ui.component.scan_qr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.Result;

import javax.inject.Inject;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.InfoQR;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.ui.component.info_payment.InfoPaymentActivity;
import vn.com.bramevik.bramevik_android.ui.component.technical_detail.TechnicalDetailActivity;
import vn.com.bramevik.bramevik_android.utils.AlertUtils;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;

public class ScanQrActivity extends BaseActivity implements ScanQrContract.View, ZXingScannerView.ResultHandler, AlertUtils.ClickInputReferral {

    @Inject ScanQrPresenter presenter;
    @BindView(R.id.scannerView) ZXingScannerView scannerView;
    @BindView(R.id.btnCodeIntro) Button btnCodeIntro;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.imgBackHome) ImageView imgBackHome;

    /**
     * Stays false unless the starting Intent carries IS_HOME_INTENT as true; it decides which
     * screen getInfoQR opens.
     */
    private boolean isHomeScreenIntent = false;

    /**
     * The extra key written here must match the one getDateIntent reads back.
     */
    public static Intent getStartIntent(Activity activity,boolean isHomeScreenIntent) {
        Intent intent = new Intent(activity, ScanQrActivity.class);
        intent.putExtra("IS_HOME_INTENT",isHomeScreenIntent);
        return intent;
    }

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // The presenter gets this view before anything can call it, because its callbacks reach
        // the screen through getView().
        super.presenter = presenter;
        presenter.setView(this);
        CommonUtils.hideKeyboard(this);
        setupAppBar();
        getDateIntent();
    }

    private void getDateIntent(){
        Intent intent = getIntent();
        if(intent.hasExtra("IS_HOME_INTENT")){
            isHomeScreenIntent = intent.getBooleanExtra("IS_HOME_INTENT",false);
        }
    }

    private void setupAppBar(){
        tvTitle.setText(getText(R.string.text_title_scan_qr));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_qr;
    }

    @OnClick(R.id.btnCodeIntro)
    public void onClick(View view) {
        if (view.getId() == R.id.btnCodeIntro)
            AlertUtils.showDialogInputReferral(this, this);
    }

    @Override
    public void handleResult(Result rawResult) {
        // Stopping first keeps the camera from delivering further results while this one is
        // checked and sent.
        stopScanQR();
        if (rawResult.getText() != null && !rawResult.getText().isEmpty() && isInternetConnected()) {
            // replace removes every occurrence of the configured URL, so a scan of that URL
            // followed by ABC yields the key ABC, and text without the URL passes through
            // unchanged; the referral argument is null for a scan.
            String keyCode = rawResult.getText().replace(App.getInstance().getUrlQrcode(),"");
            presenter.requestScanQrCode(keyCode,null);
        } else {
            // Empty text or no connection restarts scanning without any message.
            startScanQR();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is set again on each resume so results reach this activity once the camera
        // restarts.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the camera whenever the screen stops being visible; onResume starts it again.
        stopScanQR();
    }

    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {

    }

    @Override
    public void startScanQR() {
        scannerView.startCamera();
        // resumeCameraPreview lets the view deliver the next decoded result after handleResult has
        // received one.
        scannerView.resumeCameraPreview(this);
        scannerView.setResultHandler(this);
    }

    @Override
    public void stopScanQR() {
        scannerView.stopCamera();
    }

    @Override
    public void clickCancle(AlertDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void clickAccept(AlertDialog dialog, String code) {
        // A null or empty code shows a toast and leaves the dialog open for another try; a filled
        // one is sent with a null scan key.
        if(code != null && !code.isEmpty()){
            dialog.dismiss();
            presenter.requestScanQrCode(null,code);
        }else{
            Toast.makeText(this,getString(R.string.text_not_enter_referral),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getInfoQR(InfoQR infoQR) {
        if(infoQR != null){
            if(isHomeScreenIntent){
                // From the home screen only user type "2" is accepted and opens the technician
                // detail with the account id; any other type shows a toast and closes this screen.
                if(!infoQR.getTypeUser().isEmpty() && infoQR.getTypeUser().equals("2")){
                    Intent intent = new Intent(ScanQrActivity.this, TechnicalDetailActivity.class);
                    intent.putExtra("EXTRA_ACCOUNT_ID", infoQR.getId());
                    startActivity(intent);
                }else{
                    Toast.makeText(this,getString(R.string.text_not_found_tech),Toast.LENGTH_SHORT).show();
                    finish();
                }
            }else{
                // Otherwise the payment screen receives the id, full name, referral code and image
                // of the scanned record.
                startActivity(InfoPaymentActivity.getStartIntent(ScanQrActivity.this, infoQR.getId(),infoQR.getFullname(),
                        infoQR.getCodeIntroduce(),infoQR.getImgSrc()));
            }
        }
    }
}

/*
 * Sends a scanned key or a typed referral code to UserUseCase and turns the answer into view
 * calls. The loading dialog is shown before the request and dismissed in both callbacks. A 200
 * status hands the parsed InfoQR to the view, while another status or a failure restarts the
 * camera so the user can scan again.
 */
package vn.com.bramevik.bramevik_android.ui.component.scan_qr;

import android.app.Activity;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.InfoQR;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class ScanQrPresenter extends Presenter<ScanQrContract.View> implements ScanQrContract.Presenter {

    private Activity activity;
    private UserUseCase userUseCase;

    @Inject
    public ScanQrPresenter(UserUseCase useCase) {
        super(useCase);
        this.userUseCase = useCase;
    }

    @Override
    public void getExtra(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void requestScanQrCode(String key, String codeIntroduce) {
        getView().showDialog();
        // Both keys are always put in the map, and the one the caller left null is sent as null; a
        // scan of ABC gives key=ABC and code_introduce=null.
        Map<String,String> map = new HashMap<>();
        map.put("key",key);
        map.put("code_introduce",codeIntroduce);
        userUseCase.requestScanQrCode(map, new BaseCallback() {
            @Override
            public void onSuccess(ERespond obj) {

                getView().dismissDialog();

                // A null response returns after dismissing the dialog, without restarting the
                // camera or showing a message.
                if (ObjectUtil.isNull(obj)) return;

                if(obj.getStatus() == HttpURLConnection.HTTP_OK){
                    // A 200 status is treated as an InfoQR.InfoQRRespond; null data ends the call
                    // without notifying the view.
                    InfoQR infoQR = ((InfoQR.InfoQRRespond)obj).getData();
                    if(infoQR == null) return;

                    getView().getInfoQR(infoQR);

                } else {
                    // Unknown or missing codes fall back to a generic retry message.
                    switch (obj.getMessage() == null ? "" : obj.getMessage()) {
                        case "QR_WRONG":
                        case "SCAN_QR_FAILED":
                            getView().showToast(R.string.text_qr_code_invalid);
                            break;
                        case "CODE_NOT_EXIST":
                            getView().showToast(R.string.text_referral_invalid);
                            break;
                        default:
                            getView().showToast(R.string.err_try_again);
                            break;
                    }
                    // Runs for every non-200 status after the toast, so the user can scan again.
                    getView().startScanQR();
                }
            }
            @Override
            public void onFail(Throwable e) {
                // Failures show no message; the dialog closes and scanning resumes.
                getView().dismissDialog();
                getView().startScanQR();
            }
        });
    }

}

/*
 * Pairs the scanner screen with its presenter: the presenter takes a scanned key or a referral
 * code, and the view controls the camera and receives results.
 */
package vn.com.bramevik.bramevik_android.ui.component.scan_qr;

import vn.com.bramevik.bramevik_android.data.remote.dto.InfoQR;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface ScanQrContract {

    interface Presenter{
        void requestScanQrCode(String key, String codeIntroduce);
    }

    interface View extends BaseView{

        void startScanQR();

        void stopScanQR();

        void getInfoQR(InfoQR infoQR);

    }
}

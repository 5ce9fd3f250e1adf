/*
 * Runs the service-info screen's two server calls and turns their results into view calls.
 * initialize asks the view to set itself up, and the view ends that setup with
 * sendRequestUpdateServiceInfo(null) to fetch the current info; the same method later sends the
 * chosen image paths. sendRequestUploadTmp uploads one optimized image. It then either stores the
 * returned server path on the EFile and passes it to returnImagePath, or has the view drop the
 * tile. Each request shows a dialog that both of its callbacks dismiss.
 */
package vn.com.bramevik.bramevik_android.ui.component.service_info;

import android.app.Activity;
import android.os.Bundle;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.EFile;
import vn.com.bramevik.bramevik_android.data.remote.dto.FileTMP;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceInfoItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class ServiceInfoPresenter extends Presenter<ServiceInfoContract.View> implements ServiceInfoContract.Presenter {
    /**
     * The same use case given to the base class, kept here to call its request methods.
     */
    private UserUseCase useCase;

    @Inject
    public ServiceInfoPresenter(UserUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        getView().handleGetServiceInfo();
    }

    @Override
    public void sendRequestUpdateServiceInfo(List<String> pathList) {
        getView().showDialog();
        useCase.sendRequestUpdateServiceInfo(pathList, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond eRespond) {
                // Dismissed before any check, so a null or failed response never leaves the dialog
                // open.
                getView().dismissDialog();

                if (ObjectUtil.isNull(eRespond)) return;

                if (eRespond.getStatus() == HttpURLConnection.HTTP_OK) {
                    // The toast follows only an upload of paths; the initial fetch with null stays
                    // silent.
                    if (!ObjectUtil.isEmptyList(pathList)) {
                        getView().showToast(R.string.upload_image_success);
                    }
                    // A 200 response is read as ServiceInfoRespond, and its data rebuilds the
                    // whole screen.
                    ServiceInfoItem serviceInfoItem = ((ServiceInfoItem.ServiceInfoRespond) eRespond).getData();
                    getView().displayServiceInfo(serviceInfoItem);

                } else {
                    // A non-200 answer passes the server message to the view's error handling.
                    getView().handleErrorResult(eRespond.getMessage());
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                getView().dismissDialog();
                getView().showErrorMessage(R.string.err_try_again);
            }
        });
    }

    @Override
    public void sendRequestUploadTmp(EFile eFile) {
        getView().showDialog();
        List<File> fileList = new ArrayList<>();
        // Uploads the single file at the EFile's local path.
        fileList.add(new File(eFile.getLocalPath()));
        useCase.uploadUserTmpFile(fileList, new BaseCallback() {
            @Override
            public void onSuccess(ERespond eRespond) {
                getView().dismissDialog();

                // Null when the response is missing or not 200; otherwise the uploaded file's
                // data.
                FileTMP fileTMP = ObjectUtil.isNull(eRespond) || eRespond.getStatus() != HttpURLConnection.HTTP_OK
                        ? null : ((FileTMP.FileTMPRespond) eRespond).getData();

                // A missing or failed result removes the EFile from the grid, as onFail does.
                if (ObjectUtil.isNull(fileTMP)) {
                    getView().removeFileUploadFailed(eFile);
                    getView().showErrorMessage(R.string.err_try_again);
                    return;
                }
                // The link is set before returnImagePath so that onItemClickDelete can later
                // remove the same path from the path list.
                eFile.setLink(fileTMP.getImg_src());
                getView().returnImagePath(fileTMP.getImg_src());
            }

            @Override
            public void onFail(Throwable throwable) {
                getView().dismissDialog();
                // The view drops this upload's own EFile, wherever it stands in the grid.
                getView().removeFileUploadFailed(eFile);
                getView().showErrorMessage(R.string.err_try_again);
            }
        });
    }

    @Override
    public void getExtra(Activity activity) {
    }
}

/*
 * Drives the edit-store screen by passing the view's requests to UserUseCase and turning each
 * callback into view updates. On initialize it asks the view to load service info. It also
 * forwards service-selection updates, store-info updates with image paths, and single image
 * uploads. Each request shows or dismisses the view's progress dialog. An HTTP 200 status leads to
 * a success toast or fresh data on the view; any other status goes to handleErrorResult or a
 * toast, and onFail shows a generic retry message. Image uploads run on an AsyncTask that
 * optimizes the local file, uploads it, and reports the server link through returnImagePath.
 */
package vn.com.bramevik.bramevik_android.ui.component.my_store.edit_store;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.EFile;
import vn.com.bramevik.bramevik_android.data.remote.dto.FileTMP;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceInfoItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ImageUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class EditStorePresenter extends Presenter<EditStoreContract.View> implements EditStoreContract.Presenter {
    /**
     * Same instance that is handed to the base Presenter; every request below goes through it.
     */
    UserUseCase useCase;
    private boolean isLoading = false;
    private boolean isNoData = false;

    @Inject
    public EditStorePresenter(UserUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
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
        // Loading starts from the view: initialize only triggers handleGetServiceInfo, so the view
        // decides which request follows.
        getView().handleGetServiceInfo();
    }

    @Override
    public void getExtra(Activity activity) {

    }

    @Override
    public void sendRequestUpdateServiceInfo(List<String> selectedItem) {
        // Both onSuccess and onFail dismiss the dialog first, so it closes on success, on a
        // non-200 status and on a null respond alike.
        getView().showDialog();
        useCase.sendRequestUpdateServiceInfo(selectedItem, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                // A null respond ends here once the dialog is gone, and no message is shown.
                if (ObjectUtil.isNull(respond)) return;
                if(respond.getStatus() == HttpURLConnection.HTTP_OK){
                    // The success toast appears only when at least one item was selected; an empty
                    // selection still refreshes the displayed info, but silently.
                    if(!ObjectUtil.isEmptyList(selectedItem)){
                        getView().showToast(R.string.upload_image_success);
                    }
                    // The cast relies on the use case delivering a ServiceInfoRespond for this
                    // call; any other respond type throws ClassCastException here.
                    ServiceInfoItem serviceInfoItem = ((ServiceInfoItem.ServiceInfoRespond) respond).getData();
                    getView().displayServiceInfo(serviceInfoItem);
                } else {
                    getView().handleErrorResult(respond.getMessage());
                }
            }

            @Override
            public void onFail(Throwable e) {
                getView().dismissDialog();
                getView().showErrorMessage(R.string.err_try_again);
            }
        });
    }

    @Override
    public void sendRequestUpdateStoreInfo(Map<String, String> params, List<String> imagePath) {
        getView().showDialog();
        useCase.sendRequestUpdateStoreInfo(params, imagePath, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(respond)) return;
                if(respond.getStatus() == HttpURLConnection.HTTP_OK){
                    // Success only shows a toast; the view gets no updated store data from this
                    // respond.
                    getView().showToast(R.string.update_store_success);
                } else {
                    getView().handleErrorResult(respond.getMessage());
                }
            }

            @Override
            public void onFail(Throwable e) {
                getView().dismissDialog();
                getView().showErrorMessage(R.string.err_try_again);
            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void sendImageTpm(EFile file) {
        // Each call starts a new task, so several images can upload at once; the EFile must
        // already carry a local path.
        new UploadFileTask().execute(file);
    }

    @SuppressLint("StaticFieldLeak")
    private class UploadFileTask extends AsyncTask<EFile, Void, Void> {
        public UploadFileTask() {}

        @Override
        protected Void doInBackground(EFile... files) {
            // Only the first file passed to execute is processed.
            EFile file = files[0];
            List<File> optimizedFiles = new ArrayList<>();
            // The optimized copy is what gets uploaded; the EFile keeps its original local path.
            File fileTemp = ImageUtils.optimizeImage(activity, new File(file.getLocalPath()));
            optimizedFiles.add(fileTemp);//optimizeImage
            useCase.uploadUserTmpFile(optimizedFiles, new BaseCallback() {
                @Override
                public void onSuccess(ERespond respond) {
                    getView().dismissDialog();
                    if (ObjectUtil.isNull(respond)) return;
                    if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                        FileTMP fileTmp = ((FileTMP.FileTMPRespond) respond).getData();
                        // When the server answers 200 without data, the EFile still goes back to
                        // the view with its link unchanged, together with a retry toast.
                        if (ObjectUtil.isNull(fileTmp)) {
                            getView().returnImagePath(file);
                            getView().showToast(R.string.err_try_again);
                        } else {
                            // Storing the server img_src as the link is what later lets
                            // StoreImageAdapter hide the progress bar for this image.
                            file.setLink(fileTmp.getImg_src());
                            getView().returnImagePath(file);
                        }
                    } else {
                        String msg = respond.getMessage();
                        // A null message is mapped to "" because switching on a null String throws
                        // NullPointerException. For example, "WRONG_IMAGE_FORMAT" shows
                        // err_type_image, and any other message, null included, shows
                        // err_try_again.
                        switch (msg == null ? "" : msg) {
                            case "WRONG_IMAGE_FORMAT":
                                getView().showToast(R.string.err_type_image);
                                break;
                            default:
                                getView().showToast(R.string.err_try_again);
                        }
                    }
                }

                @Override
                public void onFail(Throwable e) {
                    getView().dismissDialog();
                    getView().showErrorMessage(R.string.err_try_again);
                }
            });
            // Returns right after handing the file off; the upload result arrives through the
            // callback, not as this task's result.
            return null;
        }
    }
}

/*
 * Drives the status-create screen: it uploads each picked file to temporary storage on the server
 * and posts the finished status. sendImageTpm chooses an image or a video upload task by its flag,
 * and sendImageThumbnailTpm starts a thumbnail task. Each task runs the local file through
 * ImageUtils.optimizeImage and uploads it through the use case. On success it writes the returned
 * img_src into the same EFile with setLink and hands that EFile back to the view. postPublicSave
 * shows a dialog, calls the use case with the presenter's activity, and dismisses the dialog in
 * both callbacks. All the tasks share the injected use case, the activity and the view.
 */
package vn.com.bramevik.bramevik_android.ui.component.status.status_create;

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
import vn.com.bramevik.bramevik_android.data.remote.dto.SellPostItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.VideoItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ImageUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class StatusCreatePresenter extends Presenter<StatusCreateContract.View>
        implements StatusCreateContract.Presenter {

    /**
     * This is the same instance passed to super, kept under this type for the upload and save
     * calls.
     */
    private UserUseCase useCase;

    @Inject
    public StatusCreatePresenter(UserUseCase userUseCase) {
        super(userUseCase);
        this.useCase = userUseCase;
    }

    /**
     * Nothing is read from the launching activity.
     */
    @Override
    public void getExtra(Activity activity) {
    }

    @Override
    public void initialize(Bundle extras) {
        super.initialize(extras);

    }

    @Override
    public void sendImageTpm(EFile eFile, boolean isImg) {
        // Both branches report back through returnImagePath, with isImg echoed back (true for
        // images, false for videos) so the view knows which list the result belongs to.
        if (isImg) {
            new UploadFileTask().execute(eFile);
        } else {
            new UploadVideoTask().execute(eFile);
        }
    }

    @Override
    public void sendImageThumbnailTpm(EFile eFile) {
        // This is a separate task because its result goes to returnImagePathThumbnail instead of
        // returnImagePath.
        new UploadFileThumbnailTask().execute(eFile);
    }

    @Override
    public void postPublicSave(Map<String, String> params,
                               List<String> listImages,
                               List<String> listImagesLink,
                               List<VideoItem> listVideos,
                               List<String> listVideosLink) {
        // The dialog opened here is dismissed first thing in both callbacks.
        getView().showDialog();
        useCase.postPublicSave(params,
                listImages,
                listImagesLink,
                listVideos,
                listVideosLink,
                activity,
                new BaseCallback() {
                    @Override
                    public void onSuccess(ERespond respond) {
                        getView().dismissDialog();
                        // A null response only closes the dialog; the view gets no other callback.
                        if (ObjectUtil.isNull(respond)) {
                            return;
                        }
                        if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                            // The cast assumes an OK reply is a SellInfoDeliveryItemRespond; any
                            // other type throws ClassCastException.
                            SellPostItem sellPostItem = ((SellPostItem.SellInfoDeliveryItemRespond) respond).getData();
                            ObjectUtil.isNull(sellPostItem);
                            // The item goes to the view exactly as returned.
                            StatusCreatePresenter.this.getView().postPublicSaveSuccess(sellPostItem);
                        } else {
                            // On a non-OK status, the server's own message is shown.
                            StatusCreatePresenter.this.getView().handleErrorToast(respond.getMessage());
                        }
                    }

                    // A failed request closes the dialog and shows the generic retry message from
                    // a string resource.
                    @Override
                    public void onFail(Throwable throwable) {
                        // A failed request closes the dialog and tells the user to try again.
                        getView().dismissDialog();
                        getView().showErrorMessage(R.string.err_try_again);
                    }
                });
    }

    /**
     * Uploads the file picked for a video and reports it back with isImg false. Apart from that,
     * it has the same steps as the image task.
     */
    private class UploadVideoTask extends AsyncTask<EFile, Void, Void> {

        @Override
        protected Void doInBackground(EFile... eFile) {
            // Only the first argument is read; sendImageTpm always passes exactly one.
            EFile file = eFile[0];
            // The local path must be set; new File(null) throws NullPointerException.
            File oldFile = new File(file.getLocalPath());
            oldFile = ImageUtils.optimizeImage(activity, oldFile);
            List<File> listFile = new ArrayList<>();
            listFile.add(oldFile);
            // The outcome is handled only inside this callback; doInBackground returns null and
            // produces no result of its own.
            useCase.uploadUserTmpFile(listFile, new BaseCallback() {
                @Override
                public void onSuccess(ERespond respond) {
                    // On an OK status the temporary link is stored; on any other status the dialog
                    // closes and a toast is picked from the message.
                    if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                        if (ObjectUtil.isNull(respond)) {
                            return;
                        }
                        FileTMP eFileTmpInfoRespond = ((FileTMP.FileTMPRespond) respond).getData();
                        // If an OK reply has no data, the file still goes back to the view with no
                        // link, and a retry toast is shown.
                        if (ObjectUtil.isNull(eFileTmpInfoRespond)) {
                            StatusCreatePresenter.this.getView().returnImagePath(file, false);
                            StatusCreatePresenter.this.getView().showToast(R.string.err_try_again);
                        } else {
                            // eFile1 is the same object as file, so setLink updates the EFile that
                            // was passed to execute, and that object is returned.
                            EFile eFile1 = file;
                            eFile1.setLink(eFileTmpInfoRespond.getImg_src());
                            StatusCreatePresenter.this.getView().returnImagePath(file, false);
                        }
                    } else {
                        StatusCreatePresenter.this.getView().dismissDialog();
                        // A null message becomes "", because switching on a null String throws
                        // NullPointerException.
                        String mess = respond.getMessage() == null ? "" : respond.getMessage();
                        // Here only WRONG_IMAGE_FORMAT has its own text; every other message falls
                        // to the retry toast.
                        switch (mess) {
                            case "WRONG_IMAGE_FORMAT":
                                StatusCreatePresenter.this.getView().showToast(R.string.err_type_image);
                                break;
                            default:
                                StatusCreatePresenter.this.getView().showToast(R.string.err_try_again);
                                break;
                        }
                    }
                }

                // On a transport failure, the dialog closes and the generic retry message is
                // shown.
                @Override
                public void onFail(Throwable throwable) {
                    StatusCreatePresenter.this.getView().dismissDialog();
                    StatusCreatePresenter.this.getView().showErrorMessage(R.string.err_try_again);
                }
            });
            return null;
        }
    }

    /**
     * Uploads a picked image and reports it back with isImg true. Unlike the video task, it also
     * maps IMAGE_NOT_EXISTED to its own message.
     */
    private class UploadFileTask extends AsyncTask<EFile, Void, Void> {

        @Override
        protected Void doInBackground(EFile... eFile) {
            EFile file = eFile[0];
            File oldFile = new File(file.getLocalPath());
            oldFile = ImageUtils.optimizeImage(activity, oldFile);
            List<File> listFile = new ArrayList<>();
            listFile.add(oldFile);
            useCase.uploadUserTmpFile(listFile, new BaseCallback() {
                @Override
                public void onSuccess(ERespond respond) {
                    if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                        // The cast assumes an OK reply from uploadUserTmpFile is a FileTMPRespond.
                        FileTMP eFileTmpInfoRespond = ((FileTMP.FileTMPRespond) respond).getData();
                        if (ObjectUtil.isNull(eFileTmpInfoRespond)) {
                            StatusCreatePresenter.this.getView().returnImagePath(file, true);
                            StatusCreatePresenter.this.getView().showToast(R.string.err_try_again);
                        } else {
                            EFile eFile1 = file;
                            eFile1.setLink(eFileTmpInfoRespond.getImg_src());
                            // The view receives the EFile with its server link set.
                            StatusCreatePresenter.this.getView().returnImagePath(file, true);
                        }
                    } else {
                        StatusCreatePresenter.this.getView().dismissDialog();
                        // Examples: the message "IMAGE_NOT_EXISTED" shows err_image_not_existed,
                        // while a null message becomes "" and falls to err_try_again.
                        String mess = respond.getMessage() == null ? "" : respond.getMessage();
                        switch (mess) {
                            case "WRONG_IMAGE_FORMAT":
                                StatusCreatePresenter.this.getView().showToast(R.string.err_type_image);
                                break;
                            case "IMAGE_NOT_EXISTED":
                                StatusCreatePresenter.this.getView().showToast(R.string.err_image_not_existed);
                                break;
                            default:
                                StatusCreatePresenter.this.getView().showToast(R.string.err_try_again);
                                break;
                        }
                    }
                }

                @Override
                public void onFail(Throwable throwable) {
                    StatusCreatePresenter.this.getView().dismissDialog();
                    StatusCreatePresenter.this.getView().showErrorMessage(R.string.err_try_again);
                }
            });
            return null;
        }
    }

    /**
     * Uploads the picture used as a video's thumbnail with the same optimize-and-upload steps. The
     * result goes to returnImagePathThumbnail, which carries no isImg flag.
     */
    private class UploadFileThumbnailTask extends AsyncTask<EFile, Void, Void> {

        @Override
        protected Void doInBackground(EFile... eFile) {
            EFile file = eFile[0];
            File oldFile = new File(file.getLocalPath());
            // The thumbnail's local file goes through the same optimization as an image before
            // upload.
            oldFile = ImageUtils.optimizeImage(activity, oldFile);
            List<File> listFile = new ArrayList<>();
            listFile.add(oldFile);
            useCase.uploadUserTmpFile(listFile, new BaseCallback() {
                @Override
                public void onSuccess(ERespond respond) {
                    if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                        FileTMP eFileTmpInfoRespond = ((FileTMP.FileTMPRespond) respond).getData();
                        if (ObjectUtil.isNull(eFileTmpInfoRespond)) {
                            StatusCreatePresenter.this.getView().returnImagePathThumbnail(file);
                            StatusCreatePresenter.this.getView().showToast(R.string.err_try_again);
                        } else {
                            EFile eFile1 = file;
                            // The thumbnail's server path is stored in link on the same EFile
                            // given to sendImageThumbnailTpm.
                            eFile1.setLink(eFileTmpInfoRespond.getImg_src());
                            StatusCreatePresenter.this.getView().returnImagePathThumbnail(file);
                        }
                    } else {
                        // The dialog is closed only on an error status; a successful thumbnail
                        // upload leaves it as it is.
                        StatusCreatePresenter.this.getView().dismissDialog();
                        String mess = respond.getMessage() == null ? "" : respond.getMessage();
                        switch (mess) {
                            case "WRONG_IMAGE_FORMAT":
                                StatusCreatePresenter.this.getView().showToast(R.string.err_type_image);
                                break;
                            case "IMAGE_NOT_EXISTED":
                                StatusCreatePresenter.this.getView().showToast(R.string.err_image_not_existed);
                                break;
                            default:
                                StatusCreatePresenter.this.getView().showToast(R.string.err_try_again);
                                break;
                        }
                    }
                }

                @Override
                public void onFail(Throwable throwable) {
                    StatusCreatePresenter.this.getView().dismissDialog();
                    StatusCreatePresenter.this.getView().showErrorMessage(R.string.err_try_again);
                }
            });
            return null;
        }
    }

}

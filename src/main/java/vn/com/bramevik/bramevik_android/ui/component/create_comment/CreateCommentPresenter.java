/*
 * Presenter that posts a comment with its image links and uploads each attached image on its own
 * before that. The account id comes from the launching intent and is added to every post. Results
 * go back to the view: returnActivity after a successful post, and returnImagePath with the link
 * filled in or empty after each upload.
 */
package vn.com.bramevik.bramevik_android.ui.component.create_comment;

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
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ImageUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class CreateCommentPresenter extends Presenter<CreateCommentContract.View> implements CreateCommentContract.Presenter {
    private UserUseCase useCase;
    /**
     * getStringExtra returns null when the extra is missing, so this may become null and be sent
     * that way.
     */
    private String accountId = "";

    @Inject
    public CreateCommentPresenter(UserUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
    }

    @Override
    public void getExtra(Activity activity) {
        if (!ObjectUtil.isNull(activity)) {
            accountId = activity.getIntent().getStringExtra("EXTRA_ACCOUNT_ID");
        }
    }

    @Override
    public void sendRequestToPostComment(Map<String, String> map, List<String> fileUrl) {
        map.put("account_id", accountId);
        // Every branch of the callback below dismisses this dialog first.
        getView().showDialog();
        useCase.sendRequestToPostComment(map, fileUrl, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                if (!ObjectUtil.isNull(respond)) {
                    // Only HTTP 200 closes the screen. A null response just dismisses the dialog.
                    if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                        getView().returnActivity();
                    } else {
                        switch (String.valueOf(respond.getMessage())) {

                            // This message is ignored silently; any other failure message shows a
                            // retry toast.
                            case "IMAGE_AND_COMMENT_NULL":
                                break;
                            default:
                                getView().showToast(R.string.err_try_again);
                        }
                    }
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                getView().dismissDialog();
                getView().showToast(R.string.err_try_again);
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public void sendImageTpm(EFile fileUrl) {
        // Starts a new task for each image, so several uploads can be in progress at once.
        new UploadFileTask().execute(fileUrl);
    }

    /**
     * Uploads one EFile. doInBackground runs off the main thread, so the image is compressed there
     * before being handed to the use case.
     */
    private class UploadFileTask extends AsyncTask<EFile, Void, Void> {
        @Override
        protected Void doInBackground(EFile... strings) {
            final EFile file = strings[0];
            List<File> fileList = new ArrayList<>();
            File optimized = ImageUtils.optimizeImage(activity, new File(file.getLocalPath()));
            fileList.add(optimized);
            useCase.uploadUserTmpFile(fileList, new BaseCallback() {
                @Override
                public void onSuccess(ERespond respond) {
                    getView().dismissDialog();
                    if (ObjectUtil.isNull(respond)) return;
                    if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                        ERespond eRespond = respond;
                        if (ObjectUtil.isNull(eRespond)) return;
                        // Cast to FileTMP.FileTMPRespond, which is the type this upload callback
                        // is expected to deliver.
                        FileTMP fileTMP = ((FileTMP.FileTMPRespond) eRespond).getData();
                        if (ObjectUtil.isNull(fileTMP)) {
                            // With no data, the file is returned without a link, so the view
                            // removes that image.
                            getView().returnImagePath(file);
                            getView().showToast(R.string.err_try_again);
                        } else {
                            file.setLink(fileTMP.getImg_src());
                            getView().returnImagePath(file);
                        }
                    } else {
                        // A non-200 reply only shows a toast and never calls returnImagePath. The
                        // image stays with an empty link, which blocks sending until the user
                        // deletes it.
                        switch (respond.getMessage() == null ? "" : respond.getMessage()) {

                            case "WRONG_IMAGE_FORMAT":
                                getView().showToast(R.string.err_type_image);
                                break;
                            default:
                                getView().showToast(R.string.err_try_again);
                                break;
                        }
                    }
                }

                @Override
                public void onFail(Throwable throwable) {
                    getView().dismissDialog();
                    getView().showErrorMessage(R.string.err_try_again);
                }
            });
            return null;
        }
    }
}

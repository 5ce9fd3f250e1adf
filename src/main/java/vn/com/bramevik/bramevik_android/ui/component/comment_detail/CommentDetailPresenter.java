/*
 * Runs the comment-detail screen's server calls through UserUseCase and turns each response into
 * view calls. getExtra reads the comment and account ids from the launching intent and loads the
 * parent comment at once; the account id is stored and added to every comment post. Posting and
 * reply loading show a progress dialog and dismiss it in both callback outcomes; status HTTP 200
 * means success, and other statuses are mapped by their message text to toasts. Image uploads
 * first shrink the file on an AsyncTask background thread, then upload it and hand the EFile back
 * with its server link.
 */
package vn.com.bramevik.bramevik_android.ui.component.comment_detail;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.Comment;
import vn.com.bramevik.bramevik_android.data.remote.dto.CommentChildData;
import vn.com.bramevik.bramevik_android.data.remote.dto.EFile;
import vn.com.bramevik.bramevik_android.data.remote.dto.FileTMP;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ImageUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class CommentDetailPresenter extends Presenter<CommentDetailContract.View> implements CommentDetailContract.Presenter {
    private UserUseCase useCase;
    /**
     * Filled by getExtra; stays empty if getExtra never ran with an activity, and is copied into
     * every post request.
     */
    private String accountId = "";

    @Inject
    public CommentDetailPresenter(UserUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
    }

    @Override
    public void getExtra(Activity activity) {
        if (!ObjectUtil.isNull(activity)) {
            Intent intent = activity.getIntent();
            String commentId = intent.getStringExtra("EXTRA_COMMENT_ID");
            accountId = intent.getStringExtra("EXTRA_ACCOUNT_ID");
            // Without a comment id nothing is loaded, so the screen gets no parent comment.
            if (!ObjectUtil.isEmptyStr(commentId)) {
                sendRequestGetCommentDetail(commentId);
            }
        }
    }

    @Override
    public void sendRequestToPostComment(Map<String, String> param, List<String> images) {
        // Writes into the caller's map, so the caller's param also gains account_id.
        param.put("account_id", accountId);
        getView().showDialog();
        useCase.sendRequestToPostComment(param, images, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                // A null response ends the callback after the dialog is closed, with no message.
                if (!ObjectUtil.isNull(respond)) {
                    if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                        getView().updateUI();
                    } else {
                        // A null message becomes an empty string, which falls to the default
                        // toast; IMAGE_AND_COMMENT_NULL shows nothing.
                        switch (respond.getMessage() == null ? "" : respond.getMessage()) {
                            case "IMAGE_AND_COMMENT_NULL":
                                break;
                            case "IMAGE_NOT_EXISTED":
                                getView().showToast(R.string.err_image_not_existed);
                                break;
                            default:
                                getView().showToast(R.string.err_try_again);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                getView().dismissDialog();
                throwable.printStackTrace();
                getView().showToast(R.string.err_try_again);
            }
        });
    }


    @Override
    public void sendRequestGetCommentDetail(String userID) {
        Map<String, String> params = new HashMap<>();
        params.put("comment_id", userID);
        useCase.sendRequestGetCommentDetail(params, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                if (!ObjectUtil.isNull(respond) && respond.getStatus() == HttpURLConnection.HTTP_OK) {
                    // The cast assumes the use case returns a Comment.CommentRespond for this
                    // request.
                    Comment comment = ((Comment.CommentRespond) respond).getData();
                    if (!ObjectUtil.isNull(comment)) {
                        getView().displayCommentParent(comment);
                    }
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                // Failures are only logged; the user sees no message.
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public void sendRequestGetCommentChild(Map<String, String> param, boolean loadMore) {
        getView().showDialog();
        useCase.sendRequestGetCommentChildList(param, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(respond)) {
                    return;
                }
                if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                    // The cast assumes a CommentChildDataRespond; the reply list and total are
                    // passed on together with loadMore unchanged.
                    CommentChildData commentChildList = ((CommentChildData.CommentChildDataRespond) respond).getData();
                    int totalCommentChild = commentChildList.getTotal_comment_child();
                    List<Comment> listCommentChild = commentChildList.getComment_child_list();
                    getView().displayCommentList(listCommentChild, totalCommentChild, loadMore);
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                // A failed reply load closes the dialog without a message or list update.
                getView().dismissDialog();
            }
        });
    }

    @Override
    public void sendImageTpm(EFile imagePath) {
        // A new task per image, since an AsyncTask instance can be executed only once.
        new UploadFileTask().execute(imagePath);
    }

    private class UploadFileTask extends AsyncTask<EFile, Void, Void> {
        public UploadFileTask() {
        }

        @Override
        protected Void doInBackground(EFile... params) {
            // Only the first argument is used, so each execute uploads one image.
            EFile eFile = params[0];

            List<File> files = new ArrayList<>();
            // The local file is optimized here, on the background thread, before uploading.
            files.add(ImageUtils.optimizeImage(activity, new File(eFile.getLocalPath())));

            useCase.uploadUserTmpFile(files, new BaseCallback() {
                @Override
                public void onSuccess(ERespond respond) {
                    // The dialog is closed in every outcome, though sendImageTpm does not open it.
                    getView().dismissDialog();
                    if(ObjectUtil.isNull(respond)){
                        return;
                    }
                    if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                        FileTMP fileTMP = ((FileTMP.FileTMPRespond) respond).getData();
                        // With no data the EFile still goes back to the view, but without a link,
                        // alongside an error toast.
                        if (ObjectUtil.isNull(fileTMP)) {
                            getView().returnImagePath(eFile);
                            getView().showToast(R.string.err_try_again);
                        } else {
                            // On success the server's image source becomes the EFile's link before
                            // it is returned.
                            eFile.setLink(fileTMP.getImg_src());
                            getView().returnImagePath(eFile);
                        }
                    } else {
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
                    // Network failure uses showErrorMessage instead of a toast.
                    getView().showErrorMessage(R.string.err_try_again);
                }
            });
            // Returns after handing the upload to the use case; results reach the view only
            // through the callback.
            return null;
        }
    }
}

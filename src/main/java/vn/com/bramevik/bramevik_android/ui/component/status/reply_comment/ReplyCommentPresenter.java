/*
 * Runs the reply screen's server calls and turns their results into view updates. getExtra reads a
 * comment id and a post id from the launching intent; when a comment id is present it loads that
 * parent comment, whose obj_id then replaces postId. Posting a reply adds postId to the caller's
 * map, and loading replies passes isNewPost through to the view. Image upload runs on an AsyncTask
 * that optimizes the file, sends it as a temporary upload and hands the EFile back with its link.
 * Post and reply-list requests show a dialog and dismiss it in both callbacks.
 */
package vn.com.bramevik.bramevik_android.ui.component.status.reply_comment;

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

public class ReplyCommentPresenter extends Presenter<ReplyCommentContract.View> implements ReplyCommentContract.Presenter {

    private UserUseCase useCase;

    /**
     * Null until getExtra or a loaded parent comment sets it; it is then sent as id_post with each
     * new reply.
     */
    String postId;

    @Inject
    public ReplyCommentPresenter(UserUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    @Override
    public void getExtra(Activity extra) {
        // Without an activity there is no intent to read, so nothing is loaded.
        if (ObjectUtil.isNull(extra)) return;

        Intent intent = extra.getIntent();

        String idComment = intent.getStringExtra("EXTRA_COMMENT_ID");
        postId = intent.getStringExtra("ID_POST");

        // A missing or empty comment id skips the detail request, so the parent comment is never
        // displayed.
        if (!ObjectUtil.isEmptyStr(idComment)) {
            sendRequestGetCommentDetail(idComment);
        }
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
    }

    @Override
    public void sendRequestToPostComment(Map<String, String> map, List<String> listImgPost) {
        // This changes the caller's map, and postId overrides any id_post already in it.
        map.put("id_post", postId);
        getView().showDialog();
        useCase.sendRequestToPostComment(map, listImgPost, this.activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(respond)) {
                    return;
                }

                // Only a body status of 200 counts as success; the cast assumes the use case
                // returns a CommentRespond for this call.
                if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                    Comment.CommentRespond commentRespond = (Comment.CommentRespond) respond;
                    Comment comment = commentRespond.getData();
                    getView().updateUI(comment);

                } else {
                    // A null message becomes an empty string, because a switch on a null String
                    // throws NullPointerException; an empty code falls to the default toast.
                    String response = ObjectUtil.isNull(respond.getMessage()) ? "" : respond.getMessage();
                    switch (response) {
                        // This code is ignored with no message to the user.
                        case "IMAGE_AND_COMMENT_NULL":
                            break;
                        case "IMAGE_NOT_EXISTED":
                            getView().showToast(R.string.err_image_not_existed);
                            break;

                        default:
                            getView().showToast(R.string.err_try_again);
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {
                getView().dismissDialog();
                e.printStackTrace();
                getView().showToast(R.string.err_try_again);
            }
        });
    }

    @Override
    public void sendRequestGetCommentDetail(String idComment) {
        Map<String, String> map = new HashMap<>();
        map.put("comment_id", idComment);
        useCase.sendRequestGetCommentDetail(map, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                // Null, non-200 and failed responses are dropped silently, and no dialog is shown
                // for this request.
                if (ObjectUtil.isNull(respond)) return;
                if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                    Comment comment = ((Comment.CommentRespond) respond).getData();
                    if (!ObjectUtil.isNull(comment)) {
                        // The parent's obj_id becomes the post id used by later replies, replacing
                        // the intent's ID_POST.
                        postId = comment.getObj_id();
                        getView().displayCommentParent(comment);
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void sendRequestGetCommentChild(Map<String, String> map, boolean isNewPost) {
        getView().showDialog();
        useCase.sendRequestGetCommentChildList(map, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                // The dialog is dismissed before the null check, so it closes even when there is
                // no response.
                getView().dismissDialog();
                if (ObjectUtil.isNull(respond)) return;
                if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                    CommentChildData data = ((CommentChildData.CommentChildDataRespond) respond).getData();
                    if (ObjectUtil.isNull(data)) return;
                    int totalComment = data.getTotal_comment_child();
                    List<Comment> commentList = data.getComment_child_list();
                    // isNewPost is not used here; it is only handed back to the view.
                    getView().displayCommentList(commentList, totalComment, isNewPost);
                }
            }

            @Override
            public void onFail(Throwable e) {
                getView().dismissDialog();
            }
        });
    }

    @Override
    public void sendImageTpm(EFile image) {
        // Each call starts a new task, so the image work runs off the main thread.
        new UploadFileTask().execute(image);

    }

    private class UploadFileTask extends AsyncTask<EFile, Void, Void> {
        public UploadFileTask() {
        }

        @Override
        protected Void doInBackground(EFile... strings) {
            // Only the first EFile is read; sendImageTpm always passes exactly one.
            EFile efile = strings[0];
            List<File> files = new ArrayList<>();
            // The image at the local path is optimized first, and the result is the single file
            // uploaded.
            files.add(ImageUtils.optimizeImage(activity, new File(efile.getLocalPath())));

            // The task's own result is always null, so outcomes reach the view only through this
            // callback.
            useCase.uploadUserTmpFile(files, new BaseCallback() {
                @Override
                public void onSuccess(ERespond respond) {
                    getView().dismissDialog();
                    if (ObjectUtil.isNull(respond)) {
                        return;
                    }
                    if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                        FileTMP.FileTMPRespond tempRespond = (FileTMP.FileTMPRespond) respond;
                        FileTMP fileTMP = tempRespond.getData();
                        if (!ObjectUtil.isNull(fileTMP)) {
                            // img_src from the server becomes the link on the same EFile object,
                            // which is then returned to the view.
                            efile.setLink(fileTMP.getImg_src());
                            getView().returnImagePath(efile);
                        } else {
                            // With no data the EFile is still returned without a link, along with
                            // a retry toast.
                            getView().returnImagePath(efile);
                            getView().showToast(R.string.err_try_again);
                        }

                    } else {
                        String response = ObjectUtil.isNull(respond.getMessage()) ? "" : respond.getMessage();
                        switch (response) {
                            // WRONG_IMAGE_FORMAT gets an image-type message, and any other code
                            // gets the retry message; on this path returnImagePath is not called.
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
                    // This failure path uses showErrorMessage where the other paths use a toast.
                    getView().showErrorMessage(R.string.err_try_again);
                }
            });
            return null;

        }


    }
}

/*
 * Backs the status detail screen by sending its requests through the injected UserUseCase and
 * turning each callback result into view calls. Every request method shows a progress dialog
 * first, dismisses it in every callback, returns quietly on a null response, and on HTTP 200 casts
 * the response to the subtype expected for that request. Other statuses become a toast. Image
 * uploads run in an AsyncTask that shrinks the local file, uploads it and writes the returned link
 * back into the same EFile before handing it to the view. The requests rely on the inherited
 * activity field and on getView() being attached.
 */
package vn.com.bramevik.bramevik_android.ui.component.status.status_detail;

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
import vn.com.bramevik.bramevik_android.data.remote.dto.Comment;
import vn.com.bramevik.bramevik_android.data.remote.dto.CommentData;
import vn.com.bramevik.bramevik_android.data.remote.dto.EFile;
import vn.com.bramevik.bramevik_android.data.remote.dto.FileTMP;
import vn.com.bramevik.bramevik_android.data.remote.dto.LikeItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellPostItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ImageUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class StatusDetailPresenter extends Presenter<StatusDetailContract.View> implements StatusDetailContract.Presenter{
    /**
     * Server error codes compared against respond.getMessage() to pick the feedback shown for
     * comment posting and image upload.
     */
    private static final String ERR_NULL_IMAGE_AND_COMMENT="IMAGE_AND_COMMENT_NULL";
    private static final String ERR_WRONG_IMAGE_FORMAT="WRONG_IMAGE_FORMAT";
    /**
     * Same instance handed to super, and used for every request below.
     */
    private UserUseCase useCase;
    @Inject
    public StatusDetailPresenter(UserUseCase useCase) {
        super(useCase);
        this.useCase=useCase;
    }


    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        // The view builds its image, video and comment lists here, so later results such as
        // displayCommentList have containers to fill.
        getView().setUpListImg();
        getView().setUpListVideo();
        getView().setupCommentList();
    }

    @Override
    public void getExtra(Activity context) {

    }



    @Override
    public void postPublicDetail(Map<String, String> dataRequest) {
        // Shown before the call; both onSuccess and onFail dismiss it first, even when the
        // response is null.
        getView().showDialog();
        useCase.postPublicDetail(dataRequest, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(respond)){
                    return;
                }
                if (respond.getStatus()==HttpURLConnection.HTTP_OK){
                    // The cast depends on the use case returning this subtype for this request;
                    // any other ERespond subtype throws ClassCastException here.
                    SellPostItem.SellInfoDeliveryItemRespond data= (SellPostItem.SellInfoDeliveryItemRespond) respond;
                    SellPostItem sellData=    data.getData();
                    if (ObjectUtil.isNull(sellData)){

                    }
                   // Called on every OK response, with sellData passed as it is, null or not.
                   getView().postPublicDetailSuccess(sellData);


                }else {
                    // For non-OK statuses the server's own message is passed to the view, unlike
                    // the comment and upload paths, which map codes to string resources.
                    getView().handleErrorToast(respond.getMessage());
                }

            }

            @Override
            public void onFail(Throwable error) {
                // Network failures dismiss the dialog and show a retry toast.
                getView().dismissDialog();
                getView().showToast(R.string.err_try_again);

            }
        });

    }

    @Override
    public void postPublicDelete(Map<String, String> dataRequest) {
        getView().showDialog();
        useCase.postPublicDelete(dataRequest, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(respond)){
                    return;
                }
                if (respond.getStatus()==HttpURLConnection.HTTP_OK){
                    // Delete success carries no payload; the view only learns that the request
                    // succeeded.
                    getView().postPublicDeleteSuccess();
                }else {
                    getView().handleErrorToast(respond.getMessage());
                }

            }

            @Override
            public void onFail(Throwable error) {
                getView().dismissDialog();
                getView().showToast(R.string.err_try_again);

            }
        });

    }

    @Override
    public void postLike(Map<String, String> dataRequest) {
        getView().showDialog();
        useCase.postLike(dataRequest, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(respond)){
                    return;
                }
                if (respond.getStatus()==HttpURLConnection.HTTP_OK){
                    // Assumes the like response is a LikeItemRespond; the LikeItem it carries goes
                    // to the view unchecked.
                    LikeItem.LikeItemRespond res= (LikeItem.LikeItemRespond) respond;
                    LikeItem data=  res.getData();
                    getView().postLikeSuccess(data);
                }else {
                    getView().handleErrorToast(respond.getMessage());
                }

            }

            @Override
            public void onFail(Throwable error) {
                getView().dismissDialog();
                getView().showToast(R.string.err_try_again);

            }
        });
    }

    @Override
    public void sendRequestGetCommentList(Map<String, String> data) {
        getView().showDialog();
        // Unlike the other requests, no activity is passed to the use case for this call.
        useCase.sendRequestGetCommentList(data, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(respond)){
                    return;
                }
                // Only an OK status updates the list; any other status just closes the dialog.
                if (respond.getStatus()==HttpURLConnection.HTTP_OK){
                    CommentData.CommentDataRespond res= (CommentData.CommentDataRespond) respond;
                    CommentData commentData= res.getData();
                    commentData.getTotal_cmt();
                    List<Comment> commentList= commentData.getComment_parent();
                    getView().displayCommentList(commentList);
                }

            }

            @Override
            public void onFail(Throwable error) {
                // A failed comment load only closes the dialog and shows no toast, unlike the
                // other requests.
                getView().dismissDialog();

            }
        });
    }

    @Override
    public void sendRequestToPostComment(Map<String, String> request, List<String> listFile) {
        getView().showDialog();
        // The list of file paths travels with the text fields in the same request.
        useCase.sendRequestToPostComment(request, listFile, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(respond)){
                    return;
                }
                if (respond.getStatus()==HttpURLConnection.HTTP_OK){
                    Comment.CommentRespond res= (Comment.CommentRespond) respond;
                    Comment comment=res.getData();
                    getView().sendCommentSuccess(comment);
                }else {
                    // A null message is mapped to "" because switching on a null String throws
                    // NullPointerException. ERR_NULL_IMAGE_AND_COMMENT is ignored without
                    // feedback, and any other code shows the retry toast.
                    switch (respond.getMessage() == null ? "" : respond.getMessage()){
                        case ERR_NULL_IMAGE_AND_COMMENT:
                            break;
                            default:
                                getView().showToast(R.string.err_try_again);
                                break;
                    }
                }

            }

            @Override
            public void onFail(Throwable error) {
                getView().dismissDialog();
                getView().showToast(R.string.err_try_again);
                error.printStackTrace();

            }
        });

    }

    @Override
    public void sendImageTpm(EFile image) {
        // A new task is created per call because an AsyncTask instance can be executed only once.
        new UploadFileTask().execute(image);

    }
    /**
     * Runs the image shrinking and the start of the upload off the main thread; results come back
     * through the BaseCallback rather than onPostExecute, which is never overridden.
     */
    private class UploadFileTask extends AsyncTask<EFile, Void, Void> {
        @Override
        protected Void doInBackground(EFile... images) {
            // Only the first argument is used; sendImageTpm always passes exactly one.
            EFile eFile = images[0];
            List<File> listFileAvatar = new ArrayList<>();
            // The file at the EFile's local path is shrunk by ImageUtils.optimizeImage, using the
            // activity as context, then sent as a one-element list.
            listFileAvatar.add(ImageUtils.optimizeImage(activity, new File(eFile.getLocalPath())));
            useCase.uploadUserTmpFile(listFileAvatar, new BaseCallback() {
                @Override
                public void onSuccess(ERespond respond) {
                    getView().dismissDialog();
                    if (ObjectUtil.isNull(respond)){
                        return;
                    }
                    if (respond.getStatus()==HttpURLConnection.HTTP_OK){
                        FileTMP.FileTMPRespond res= (FileTMP.FileTMPRespond) respond;
                        FileTMP fileTMP=res.getData();
                        // With an OK status but no data, the view still gets the EFile back
                        // without a link, along with a retry toast.
                        if (ObjectUtil.isNull(fileTMP)){
                            getView().returnImagePath(eFile);
                            getView().showToast(R.string.err_try_again );
                        }else {
                            // The server's img_src becomes the EFile's link, so the view gets back
                            // the same object it sent, now pointing at the uploaded copy.
                            eFile.setLink(fileTMP.getImg_src());
                            getView().returnImagePath(eFile);
                        }
                    }else {
                        // On a wrong-format code the image-type toast is shown and the method
                        // returns. Any other code shows the retry toast. On either path
                        // returnImagePath is not called.
                        switch (respond.getMessage() == null ? "" : respond.getMessage()){
                            case ERR_WRONG_IMAGE_FORMAT:
                                getView().showToast(R.string.err_type_image);
                                return;
                                default:
                                    getView().showToast(R.string.err_try_again);
                                    break;

                        }
                    }

                }

                @Override
                public void onFail(Throwable error) {
                    getView().dismissDialog();
                    // Upload failures go through showErrorMessage, not the showToast used on the
                    // other failure paths.
                    getView().showErrorMessage(R.string.err_try_again);

                }
            });
            return null;
        }
    }

}

/*
 * Presenter for the create-product screen that sends three kinds of request through the injected
 * UserUseCase: loading the account's categories, saving a service from a field map, and uploading
 * a picked image to temporary storage. Results go back to the view through its callbacks, and the
 * Activity inherited from Presenter is used for the use-case calls and for toasts. The category
 * and save requests show the view's dialog before the call and dismiss it in both callback paths.
 * The image upload runs inside an AsyncTask and returns the same EFile to the view, with its link
 * filled in once the server answers.
 */
package vn.com.bramevik.bramevik_android.ui.component.my_store.create_product;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.EFile;
import vn.com.bramevik.bramevik_android.data.remote.dto.FileTMP;
import vn.com.bramevik.bramevik_android.data.remote.dto.ProductServiceItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceSellItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ImageUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class CreateProductPresenter extends Presenter<CreateProductContract.View>
        implements CreateProductContract.Presenter {

    /**
     * Kept as a field as well as passed to super, because every request in this class is made
     * through this reference.
     */
    UserUseCase useCase;
    private boolean isLoading = false;
    private boolean isNoData = false;

    /**
     * Built through injection; CreateProductPresenter_Factory calls this constructor with the
     * provided UserUseCase.
     */
    @Inject
    public CreateProductPresenter(UserUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
    }




    @Override
    public void categoryByAccount()
    {
        getView().showDialog();

        useCase.categoryByAccount(activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                // On a null response the dialog is already dismissed, so the view gets neither a
                // success nor an error callback.
                if (ObjectUtil.isNull(respond)) return;
                if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                    // The cast relies on the use case returning a ListServiceSellRespond for this
                    // call; any other ERespond subclass throws ClassCastException here.
                    List<ServiceSellItem> items = ((ServiceSellItem.ListServiceSellRespond) respond).getData();

                    getView().categoryByAccountSuccess(items);
                } else {
                    getView().handleErrorToast(respond.getMessage());
                }
            }

            @Override
            public void onFail(Throwable e) {
                getView().dismissDialog();
                // A transport failure shows the generic retry string and not the exception text.
                getView().showErrorMessage(R.string.err_try_again);
            }
        });
    }

    @Override
    public void saveService(Map<String, String> body)
    {
        getView().showDialog();

        // The map is passed on unchanged, so its keys are whatever the view built.
        useCase.saveService(body,activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(respond)) return;
                if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                    ProductServiceItem item = ((ProductServiceItem.ProductServiceItemRespond) respond).getData();

                    getView().saveServiceSuccess(item);
                } else {
                    // A non-200 save reports the server message as a toast on the activity, not
                    // through the view as the category request does.
                    Toast.makeText(activity, respond.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(Throwable e) {
                getView().dismissDialog();
                // Unlike the category request, a failed save shows the exception's own message.
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void sendImageTpm(EFile img) {
        new UploadFileTask().execute(img);
    }

    private class UploadFileTask extends AsyncTask<EFile, Void, Void> {

        @Override
        protected Void doInBackground(EFile... eFiles) {
            // Only the first argument is uploaded; any further EFiles passed to execute are
            // ignored.
            EFile file = eFiles[0];
            List<File> list_file = new ArrayList<>();
            // The file at the local path goes through ImageUtils.optimizeImage first, and the
            // upload sends whatever File that returns.
            list_file.add(ImageUtils.optimizeImage(activity, new File(file.getLocalPath())));

            useCase.uploadUserTmpFile(list_file, new BaseCallback() {
                @Override
                public void onSuccess(ERespond respond) {
                    getView().dismissDialog();
                    if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                        FileTMP f = ((FileTMP.FileTMPRespond) respond).getData();
                        // Missing data still hands the file back, without a link, so the view can
                        // update the item, and a retry toast is added.
                        if (ObjectUtil.isNull(f)) {
                            getView().returnImagePath(file);
                            getView().showToast(R.string.err_try_again);
                        } else {
                            // Stores the server's img_src as the link; ProductImageAdapter later
                            // loads Settings.URL_SERVER plus this value and hides the item's
                            // spinner.
                            file.setLink(f.getImg_src());
                            getView().returnImagePath(file);
                        }
                    } else {
                        // A null message becomes "" because a switch on a null String throws
                        // NullPointerException.
                        String message = respond.getMessage() == null ? "" : respond.getMessage();
                        switch (message) {
                            // Only this exact message maps to the image-type error; any other
                            // text, including "", shows the retry string. In this branch
                            // returnImagePath is not called.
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
                public void onFail(Throwable e) {
                    getView().dismissDialog();
                    getView().showErrorMessage(R.string.err_try_again);
                }
            });
            // The task has no result of its own; the outcome reaches the view only through the
            // callback above.
            return null;
        }
    }

    @Override
    public void getExtra(Activity a) {


    }
}

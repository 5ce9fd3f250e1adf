/*
 * Presenter for the image list screen. It adds no behavior of its own: the UserUseCase and the
 * bundle go to the base Presenter. The activity reads its intent itself, so getExtra has nothing
 * to do.
 */
package vn.com.bramevik.bramevik_android.ui.component.image_list;

import android.app.Activity;
import android.os.Bundle;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public class ImageListPresenter extends Presenter<ImageListContract.View>
        implements ImageListContract.Presenter {

    private UserUseCase useCase;

    @Inject
    public ImageListPresenter(UserUseCase useCase) {
        super(useCase);
        useCase = useCase;
    }

    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
    }


    @Override
    public void getExtra(Activity activity) {

    }

}

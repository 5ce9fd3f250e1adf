/*
 * Presenter for the image viewer that reads the image list and starting index from the launching
 * Intent and hands them to the view. getExtra must run after setView, because it calls getView()
 * straight away.
 */
package vn.com.bramevik.bramevik_android.ui.component.sliding_image;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class SlidingImagePresenter extends Presenter<SlidingImageContract.View> implements SlidingImageContract.Presenter {

    private UserUseCase useCase;

    //region *** CONSTRUCTOR ***
    @Inject
    public SlidingImagePresenter(UserUseCase useCase) {
        super(useCase);
        useCase = useCase;
    }
    //endregion

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
    }

    @Override
    public void getExtra(Activity activity) {
        // A null activity ends the call before anything is sent to the view.
        if (ObjectUtil.isNull(activity)) return;

        Intent intent = activity.getIntent();

        // getStringArrayListExtra returns null when the Intent has no EXTRA_IMAGE_LIST entry.
        ArrayList<String> data = intent.getStringArrayListExtra("EXTRA_IMAGE_LIST");
        // The starting index defaults to 0, the first image, when CURRENT_IMAGE is missing.
        int currentImage = intent.getIntExtra("CURRENT_IMAGE", 0);
        getView().displaySlidingImage(data, currentImage);


    }
}

/*
 * Presenter for the video screen. It holds the injected UserUseCase but adds no behaviour of its
 * own: initialize only defers to the base class, and getExtra ignores the activity it is given.
 */
package vn.com.bramevik.bramevik_android.ui.component.video_detail;

import android.app.Activity;
import android.os.Bundle;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public class VideoDetailPresenter extends Presenter<VideoDetailContract.View> implements VideoDetailContract.Presenter {

    @Inject
    public VideoDetailPresenter(UserUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    private UserUseCase useCase;


    @Override
    public void initialize(Bundle arguments) {
        super.initialize(arguments);
    }

    @Override
    public void getExtra(Activity activity) {
    }

}

/*
 * Presenter for the store screen, holding a UserUseCase that is passed to the base Presenter and
 * also kept locally. initialize defers to the base class. getExtra, called from
 * MyStoreActivity.initializePresenter, reads nothing from the activity.
 */
package vn.com.bramevik.bramevik_android.ui.component.my_store;

import android.app.Activity;
import android.os.Bundle;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public class MyStorePresenter extends Presenter<MyStoreContract.View> implements MyStoreContract.Presenter {

    private UserUseCase useCase;

    @Inject
    public MyStorePresenter(UserUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
    }

    @Override
    public void getExtra(Activity mActivity) {
    }
}

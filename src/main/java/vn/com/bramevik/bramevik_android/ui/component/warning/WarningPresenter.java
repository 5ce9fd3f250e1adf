/*
 * Supplies the warning screen with its starting state: getExtra reads the WARNING_CODE extra from
 * the launching intent and asks the view to display that warning. setView must run first, since
 * the view is reached through getView().
 */
package vn.com.bramevik.bramevik_android.ui.component.warning;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class WarningPresenter extends Presenter<WarningContract.View> implements WarningContract.Presenter {
    private UserUseCase useCase;
    private SharedPreferences sharedPreferences;

  @Inject public WarningPresenter(UserUseCase useCase) {
    super(useCase);
    this.useCase = useCase;
    sharedPreferences = App.getInstance().getSettingPreference();
  }

  @Override public void initialize(Bundle savedInstanceState) {
    super.initialize(savedInstanceState);
  }

  @Override
  public void getExtra(Activity activity) {
    // A null activity returns early without touching the view.
    if (ObjectUtil.isNull(activity)) {
      return;
    }
    // A missing extra defaults to WARNING_INTERNET, so a launch without WARNING_CODE shows the
    // internet warning.
    int warningCode = activity.getIntent().getIntExtra("WARNING_CODE", WarningActivity.WARNING_INTERNET);
    getView().displayWarningCondition(warningCode);
  }
}

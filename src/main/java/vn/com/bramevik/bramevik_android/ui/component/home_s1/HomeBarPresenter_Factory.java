/*
 * Supplies HomeBarPresenter objects to Dagger. Each get() call pulls a UserUseCase from the held
 * provider and passes it to newInstance, which always constructs a new presenter.
 */
package vn.com.bramevik.bramevik_android.ui.component.home_s1;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class HomeBarPresenter_Factory implements Factory<HomeBarPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public HomeBarPresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public HomeBarPresenter get() {
    // Asks the provider again on every call, so the use case's lifetime depends on how that
    // provider is scoped.
    return newInstance(userUseCaseProvider.get());
  }

  public static HomeBarPresenter_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new HomeBarPresenter_Factory(userUseCaseProvider);
  }

  public static HomeBarPresenter newInstance(UserUseCase userUseCase) {
    return new HomeBarPresenter(userUseCase);
  }
}

/*
 * Builds SplashPresenter instances: create stores a UserUseCase provider, and get draws a use case
 * from it and constructs a new presenter through newInstance, so each get call yields a separate
 * presenter.
 */
package vn.com.bramevik.bramevik_android.ui.component.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public SplashPresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public SplashPresenter get() {
    return newInstance(userUseCaseProvider.get());
  }

  public static SplashPresenter_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new SplashPresenter_Factory(userUseCaseProvider);
  }

  /**
   * Builds a presenter from a given use case without a provider.
   */
  public static SplashPresenter newInstance(UserUseCase userUseCase) {
    return new SplashPresenter(userUseCase);
  }
}

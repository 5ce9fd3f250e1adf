/*
 * Builds StatusCreatePresenter for Dagger. get asks the provider for a UserUseCase on each call
 * and wraps it in a new presenter, so every call returns a fresh instance. create builds the
 * factory, and newInstance constructs a presenter directly from a given use case.
 */
package vn.com.bramevik.bramevik_android.ui.component.status.status_create;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class StatusCreatePresenter_Factory implements Factory<StatusCreatePresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public StatusCreatePresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public StatusCreatePresenter get() {
    return newInstance(userUseCaseProvider.get());
  }

  public static StatusCreatePresenter_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new StatusCreatePresenter_Factory(userUseCaseProvider);
  }

  public static StatusCreatePresenter newInstance(UserUseCase userUseCase) {
    return new StatusCreatePresenter(userUseCase);
  }
}

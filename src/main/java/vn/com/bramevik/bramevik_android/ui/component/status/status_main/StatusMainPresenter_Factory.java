/*
 * Supplies StatusMainPresenter instances for Dagger. get() takes a UserUseCase from the provider
 * on every call and passes it to newInstance, so each call builds a separate presenter. create
 * only wraps a provider into a new factory.
 */
package vn.com.bramevik.bramevik_android.ui.component.status.status_main;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class StatusMainPresenter_Factory implements Factory<StatusMainPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public StatusMainPresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public StatusMainPresenter get() {
    return newInstance(userUseCaseProvider.get());
  }

  public static StatusMainPresenter_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new StatusMainPresenter_Factory(userUseCaseProvider);
  }

  public static StatusMainPresenter newInstance(UserUseCase useCase) {
    return new StatusMainPresenter(useCase);
  }
}

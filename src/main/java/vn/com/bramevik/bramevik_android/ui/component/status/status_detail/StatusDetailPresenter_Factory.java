/*
 * Supplies StatusDetailPresenter instances for Dagger injection. get() pulls a UserUseCase from
 * the stored provider and builds the presenter through newInstance, and create() wraps a provider
 * in a new factory.
 */
package vn.com.bramevik.bramevik_android.ui.component.status.status_detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class StatusDetailPresenter_Factory implements Factory<StatusDetailPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public StatusDetailPresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public StatusDetailPresenter get() {
    // Builds a new presenter on every call; nothing is cached here.
    return newInstance(userUseCaseProvider.get());
  }

  public static StatusDetailPresenter_Factory create(
      Provider<UserUseCase> userUseCaseProvider) {
    return new StatusDetailPresenter_Factory(userUseCaseProvider);
  }

  public static StatusDetailPresenter newInstance(UserUseCase userUseCase) {
    return new StatusDetailPresenter(userUseCase);
  }
}

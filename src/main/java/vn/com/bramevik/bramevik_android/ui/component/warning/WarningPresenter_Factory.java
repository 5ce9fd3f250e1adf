/*
 * Builds WarningPresenter instances: each get() asks the provider for a UserUseCase and constructs
 * a new presenter, so nothing is cached here. newInstance builds one directly from a given use
 * case.
 */
package vn.com.bramevik.bramevik_android.ui.component.warning;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class WarningPresenter_Factory implements Factory<WarningPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public WarningPresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public WarningPresenter get() {
    return newInstance(userUseCaseProvider.get());
  }

  public static WarningPresenter_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new WarningPresenter_Factory(userUseCaseProvider);
  }

  public static WarningPresenter newInstance(UserUseCase useCase) {
    return new WarningPresenter(useCase);
  }
}

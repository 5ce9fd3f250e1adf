/*
 * Supplies ForgotPasswordPresenter instances: get takes a UserUseCase from its provider and
 * constructs a new presenter through newInstance on every call, and create builds the factory
 * around that provider.
 */
package vn.com.bramevik.bramevik_android.ui.component.forgot_password;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class ForgotPasswordPresenter_Factory implements Factory<ForgotPasswordPresenter> {
  private final Provider<UserUseCase> demoUseCaseProvider;

  public ForgotPasswordPresenter_Factory(Provider<UserUseCase> demoUseCaseProvider) {
    this.demoUseCaseProvider = demoUseCaseProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {
    return newInstance(demoUseCaseProvider.get());
  }

  public static ForgotPasswordPresenter_Factory create(
      Provider<UserUseCase> demoUseCaseProvider) {
    return new ForgotPasswordPresenter_Factory(demoUseCaseProvider);
  }

  public static ForgotPasswordPresenter newInstance(UserUseCase useCase) {
    return new ForgotPasswordPresenter(useCase);
  }
}

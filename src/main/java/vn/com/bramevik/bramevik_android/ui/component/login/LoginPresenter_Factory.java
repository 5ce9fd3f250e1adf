/*
 * Creates LoginPresenter instances for dependency injection. get takes a UserUseCase from the
 * provider and builds a new presenter on every call, with no caching. create wraps a provider, and
 * newInstance builds a presenter directly from a use case.
 */
package vn.com.bramevik.bramevik_android.ui.component.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<UserUseCase> useCaseProvider;

  public LoginPresenter_Factory(Provider<UserUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public LoginPresenter get() {
    return newInstance(useCaseProvider.get());
  }

  public static LoginPresenter_Factory create(Provider<UserUseCase> useCaseProvider) {
    return new LoginPresenter_Factory(useCaseProvider);
  }

  public static LoginPresenter newInstance(UserUseCase useCase) {
    return new LoginPresenter(useCase);
  }
}

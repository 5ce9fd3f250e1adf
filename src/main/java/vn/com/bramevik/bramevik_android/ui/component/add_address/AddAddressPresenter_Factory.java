/*
 * Builds AddAddressPresenter instances for injection: get() pulls a UserUseCase from its provider
 * and calls the constructor, so each get() returns a new presenter.
 */
package vn.com.bramevik.bramevik_android.ui.component.add_address;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class AddAddressPresenter_Factory implements Factory<AddAddressPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public AddAddressPresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public AddAddressPresenter get() {
    return newInstance(userUseCaseProvider.get());
  }

  public static AddAddressPresenter_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new AddAddressPresenter_Factory(userUseCaseProvider);
  }

  /**
   * Lets callers build a presenter directly from an existing UserUseCase without going through a
   * provider.
   */
  public static AddAddressPresenter newInstance(UserUseCase userUseCase) {
    return new AddAddressPresenter(userUseCase);
  }
}

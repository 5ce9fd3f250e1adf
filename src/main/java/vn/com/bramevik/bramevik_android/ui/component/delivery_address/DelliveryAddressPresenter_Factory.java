/*
 * Builds DelliveryAddressPresenter for Dagger injection. get takes a UserUseCase from the provider
 * and passes it to newInstance, so each call returns a new presenter.
 */
package vn.com.bramevik.bramevik_android.ui.component.delivery_address;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class DelliveryAddressPresenter_Factory implements Factory<DelliveryAddressPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public DelliveryAddressPresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public DelliveryAddressPresenter get() {
    // The provider is asked again on every get, so each presenter receives whatever use case the
    // provider supplies at that moment.
    return newInstance(userUseCaseProvider.get());
  }

  /**
   * Wraps the provider without resolving it; nothing is built until get is called.
   */
  public static DelliveryAddressPresenter_Factory create(
      Provider<UserUseCase> userUseCaseProvider) {
    return new DelliveryAddressPresenter_Factory(userUseCaseProvider);
  }

  public static DelliveryAddressPresenter newInstance(UserUseCase userUseCase) {
    return new DelliveryAddressPresenter(userUseCase);
  }
}

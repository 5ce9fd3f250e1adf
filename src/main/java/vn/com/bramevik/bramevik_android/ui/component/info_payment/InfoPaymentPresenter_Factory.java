/*
 * Dagger factory for InfoPaymentPresenter: get takes a UserUseCase from the provider on every call
 * and passes it to the constructor, so each get returns a new presenter.
 */
package vn.com.bramevik.bramevik_android.ui.component.info_payment;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class InfoPaymentPresenter_Factory implements Factory<InfoPaymentPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public InfoPaymentPresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public InfoPaymentPresenter get() {
    return newInstance(userUseCaseProvider.get());
  }

  public static InfoPaymentPresenter_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new InfoPaymentPresenter_Factory(userUseCaseProvider);
  }

  public static InfoPaymentPresenter newInstance(UserUseCase userUseCase) {
    return new InfoPaymentPresenter(userUseCase);
  }
}

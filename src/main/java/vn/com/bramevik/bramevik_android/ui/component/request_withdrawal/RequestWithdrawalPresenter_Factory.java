/*
 * Builds RequestWithdrawalPresenter objects for injection: get pulls a UserUseCase from its
 * provider and hands it to newInstance, which calls the constructor each time, so each get yields
 * a new presenter; create only wraps the provider.
 */
package vn.com.bramevik.bramevik_android.ui.component.request_withdrawal;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class RequestWithdrawalPresenter_Factory implements Factory<RequestWithdrawalPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public RequestWithdrawalPresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public RequestWithdrawalPresenter get() {
    return newInstance(userUseCaseProvider.get());
  }

  public static RequestWithdrawalPresenter_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new RequestWithdrawalPresenter_Factory(userUseCaseProvider);
  }

  public static RequestWithdrawalPresenter newInstance(UserUseCase userUseCase) {
    return new RequestWithdrawalPresenter(userUseCase);
  }
}

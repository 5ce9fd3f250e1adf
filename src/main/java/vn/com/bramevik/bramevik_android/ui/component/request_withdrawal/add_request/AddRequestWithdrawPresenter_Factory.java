/*
 * Supplies AddRequestWithdrawPresenter instances to Dagger. Each get pulls a UserUseCase from the
 * provider and passes it to the presenter's constructor, so every call returns a new presenter.
 * The static create and newInstance build the factory, or a presenter from a given use case,
 * directly.
 */
package vn.com.bramevik.bramevik_android.ui.component.request_withdrawal.add_request;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class AddRequestWithdrawPresenter_Factory implements Factory<AddRequestWithdrawPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public AddRequestWithdrawPresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public AddRequestWithdrawPresenter get() {
    return newInstance(userUseCaseProvider.get());
  }

  public static AddRequestWithdrawPresenter_Factory create(
      Provider<UserUseCase> userUseCaseProvider) {
    return new AddRequestWithdrawPresenter_Factory(userUseCaseProvider);
  }

  public static AddRequestWithdrawPresenter newInstance(UserUseCase userUseCase) {
    return new AddRequestWithdrawPresenter(userUseCase);
  }
}

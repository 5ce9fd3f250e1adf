/*
 * Builds DetailTransactionPresenter instances for dependency injection: get asks its provider for
 * a UserUseCase and constructs a new presenter through newInstance, and create wraps a provider in
 * a new factory.
 */
package vn.com.bramevik.bramevik_android.ui.component.detail_transaction;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class DetailTransactionPresenter_Factory implements Factory<DetailTransactionPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public DetailTransactionPresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public DetailTransactionPresenter get() {
    // The provider is asked on every call, and this factory keeps no presenter between calls.
    return newInstance(userUseCaseProvider.get());
  }

  public static DetailTransactionPresenter_Factory create(
      Provider<UserUseCase> userUseCaseProvider) {
    return new DetailTransactionPresenter_Factory(userUseCaseProvider);
  }

  public static DetailTransactionPresenter newInstance(UserUseCase useCase) {
    return new DetailTransactionPresenter(useCase);
  }
}

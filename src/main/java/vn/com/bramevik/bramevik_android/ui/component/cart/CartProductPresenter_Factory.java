/*
 * Supplies cart presenters for injection. get asks the use case provider for an instance on each
 * call and passes it to newInstance, which calls the injectable constructor. Each get therefore
 * builds a new presenter unless the caller caches it.
 */
package vn.com.bramevik.bramevik_android.ui.component.cart;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class CartProductPresenter_Factory implements Factory<CartProductPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public CartProductPresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public CartProductPresenter get() {
    return newInstance(userUseCaseProvider.get());
  }

  public static CartProductPresenter_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new CartProductPresenter_Factory(userUseCaseProvider);
  }

  public static CartProductPresenter newInstance(UserUseCase useCase) {
    return new CartProductPresenter(useCase);
  }
}

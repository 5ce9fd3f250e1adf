/*
 * Dagger factory for ProductListPresenter: get() takes a UserUseCase from the provider on each
 * call and passes it to the constructor, so every call returns a new presenter.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.product;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class ProductListPresenter_Factory implements Factory<ProductListPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public ProductListPresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public ProductListPresenter get() {
    return newInstance(userUseCaseProvider.get());
  }

  public static ProductListPresenter_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new ProductListPresenter_Factory(userUseCaseProvider);
  }

  /**
   * Builds a presenter straight from a use case already at hand, without going through a provider.
   */
  public static ProductListPresenter newInstance(UserUseCase useCase) {
    return new ProductListPresenter(useCase);
  }
}

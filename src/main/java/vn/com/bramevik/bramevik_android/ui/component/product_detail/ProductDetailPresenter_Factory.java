/*
 * Supplies ProductDetailPresenter instances to Dagger: get() pulls a UserUseCase from the provider
 * and passes it to newInstance, which calls the injected constructor, while create() wraps a
 * provider in a new factory.
 */
package vn.com.bramevik.bramevik_android.ui.component.product_detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class ProductDetailPresenter_Factory implements Factory<ProductDetailPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public ProductDetailPresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public ProductDetailPresenter get() {
    // Each call builds a new presenter; no instance is cached here.
    return newInstance(userUseCaseProvider.get());
  }

  public static ProductDetailPresenter_Factory create(
      Provider<UserUseCase> userUseCaseProvider) {
    return new ProductDetailPresenter_Factory(userUseCaseProvider);
  }

  public static ProductDetailPresenter newInstance(UserUseCase userUseCase) {
    return new ProductDetailPresenter(userUseCase);
  }
}

/*
 * Supplies ProductStoreListPresenter instances. get takes a UserUseCase from the provider and
 * builds a new presenter through newInstance on every call, so nothing is cached here. create
 * wraps a provider, and newInstance builds a presenter directly from a given use case.
 */
package vn.com.bramevik.bramevik_android.ui.component.my_store.product_store_list;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class ProductStoreListPresenter_Factory implements Factory<ProductStoreListPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public ProductStoreListPresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public ProductStoreListPresenter get() {
    return newInstance(userUseCaseProvider.get());
  }

  public static ProductStoreListPresenter_Factory create(
      Provider<UserUseCase> userUseCaseProvider) {
    return new ProductStoreListPresenter_Factory(userUseCaseProvider);
  }

  public static ProductStoreListPresenter newInstance(UserUseCase useCase) {
    return new ProductStoreListPresenter(useCase);
  }
}

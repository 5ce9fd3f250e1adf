/*
 * Sets the fragment's presenter field from a Provider. injectMembers takes an instance from the
 * provider on each call and passes it to injectPresenter, which writes it straight into the
 * package-visible field. create only wraps the provider in a new injector.
 */
package vn.com.bramevik.bramevik_android.ui.component.my_store.product_store_list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductStoreListFragment_MembersInjector
    implements MembersInjector<ProductStoreListFragment> {
  private final Provider<ProductStoreListPresenter> presenterProvider;

  public ProductStoreListFragment_MembersInjector(
      Provider<ProductStoreListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductStoreListFragment> create(
      Provider<ProductStoreListPresenter> presenterProvider) {
    return new ProductStoreListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProductStoreListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProductStoreListFragment instance,
      ProductStoreListPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Supplies the activity's presenter field: injectMembers fetches a presenter from the Provider and
 * hands it to injectPresenter, which assigns it directly.
 */
package vn.com.bramevik.bramevik_android.ui.component.product_detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailActivity_MembersInjector implements MembersInjector<ProductDetailActivity> {
  private final Provider<ProductDetailPresenter> presenterProvider;

  public ProductDetailActivity_MembersInjector(Provider<ProductDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductDetailActivity> create(Provider<ProductDetailPresenter> presenterProvider) {
    return new ProductDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProductDetailActivity instance) {
    // A presenter is fetched from the Provider on each call.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProductDetailActivity instance,
      ProductDetailPresenter presenter) {
    // Direct assignment works because this class shares the activity's package and the field is
    // package-private.
    instance.presenter = presenter;
  }
}

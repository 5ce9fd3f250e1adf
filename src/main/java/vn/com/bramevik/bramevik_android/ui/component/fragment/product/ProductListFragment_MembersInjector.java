/*
 * Supplies ProductListFragment's presenter field from a Dagger provider. create wraps the
 * provider, and injectMembers takes one presenter from it per call and writes it through
 * injectPresenter.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.product;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListFragment_MembersInjector
        implements MembersInjector<ProductListFragment> {
    private final Provider<ProductListPresenter> presenterProvider;

    public ProductListFragment_MembersInjector(
            Provider<ProductListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ProductListFragment> create(
            Provider<ProductListPresenter> presenterProvider) {
        return new ProductListFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ProductListFragment instance) {
        // get is called on each injection, so whether fragments share a presenter depends on the
        // provider's scope.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ProductListFragment instance,
            ProductListPresenter presenter) {
        instance.presenter = presenter;
    }
}

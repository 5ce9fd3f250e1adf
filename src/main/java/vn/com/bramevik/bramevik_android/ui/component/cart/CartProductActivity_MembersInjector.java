/*
 * Fills the activity's injected presenter field from a provider. injectMembers asks the provider
 * for an instance on each call and assigns it through the static injectPresenter. That method
 * writes the package-private field directly, so it must stay in the same package as the activity.
 */
package vn.com.bramevik.bramevik_android.ui.component.cart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartProductActivity_MembersInjector implements MembersInjector<CartProductActivity> {
  private final Provider<CartProductPresenter> presenterProvider;

  public CartProductActivity_MembersInjector(Provider<CartProductPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CartProductActivity> create(
      Provider<CartProductPresenter> presenterProvider) {
    return new CartProductActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CartProductActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CartProductActivity instance, CartProductPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Fills DeliveryAddressActivity's presenter field for Dagger. injectMembers asks the provider for
 * a presenter and injectPresenter assigns it straight to the field, so that field must stay
 * non-private and in this package.
 */
package vn.com.bramevik.bramevik_android.ui.component.delivery_address;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryAddressActivity_MembersInjector implements MembersInjector<DeliveryAddressActivity> {
  private final Provider<DelliveryAddressPresenter> presenterProvider;

  public DeliveryAddressActivity_MembersInjector(
      Provider<DelliveryAddressPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeliveryAddressActivity> create(
      Provider<DelliveryAddressPresenter> presenterProvider) {
    return new DeliveryAddressActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeliveryAddressActivity instance) {
    // Each call asks the provider again rather than reusing a stored instance.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DeliveryAddressActivity instance,
      DelliveryAddressPresenter presenter) {
    instance.presenter = presenter;
  }
}

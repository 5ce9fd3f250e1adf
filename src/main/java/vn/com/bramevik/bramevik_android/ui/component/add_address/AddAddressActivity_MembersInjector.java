/*
 * Fills the presenter field of an AddAddressActivity: injectMembers asks the provider for a
 * presenter on each call and assigns it directly to the activity's package-visible field.
 */
package vn.com.bramevik.bramevik_android.ui.component.add_address;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAddressActivity_MembersInjector implements MembersInjector<AddAddressActivity> {
  private final Provider<AddAddressPresenter> presenterProvider;

  public AddAddressActivity_MembersInjector(Provider<AddAddressPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddAddressActivity> create(
      Provider<AddAddressPresenter> presenterProvider) {
    return new AddAddressActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddAddressActivity instance) {
    // Whether this is a new presenter each time depends on the provider passed to the constructor.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AddAddressActivity instance,
      AddAddressPresenter presenter) {
    instance.presenter = presenter;
  }
}

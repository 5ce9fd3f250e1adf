/*
 * Supplies RegisterClientActivity's injected presenter: injectMembers takes a
 * RegisterClientPresenter from the provider and writes it into the activity's package-private
 * presenter field through injectPresenter. create builds the injector from a provider, and the
 * static injectPresenter can also be called with a presenter already in hand.
 */
package vn.com.bramevik.bramevik_android.ui.component.register_client;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterClientActivity_MembersInjector
    implements MembersInjector<RegisterClientActivity> {
  private final Provider<RegisterClientPresenter> presenterProvider;

  public RegisterClientActivity_MembersInjector(Provider<RegisterClientPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterClientActivity> create(
      Provider<RegisterClientPresenter> presenterProvider) {
    return new RegisterClientActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterClientActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      RegisterClientActivity instance, RegisterClientPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Dagger member injector for InfoPaymentActivity. injectMembers takes one presenter from the
 * provider and writes it into the activity's package-visible presenter field, so that field cannot
 * be private. Each injectMembers call asks the provider again, so the presenter's lifetime follows
 * however the provider is scoped.
 */
package vn.com.bramevik.bramevik_android.ui.component.info_payment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoPaymentActivity_MembersInjector implements MembersInjector<InfoPaymentActivity> {
  private final Provider<InfoPaymentPresenter> presenterProvider;

  public InfoPaymentActivity_MembersInjector(Provider<InfoPaymentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InfoPaymentActivity> create(
      Provider<InfoPaymentPresenter> presenterProvider) {
    return new InfoPaymentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InfoPaymentActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(InfoPaymentActivity instance, InfoPaymentPresenter presenter) {
    instance.presenter = presenter;
  }
}

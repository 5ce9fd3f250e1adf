/*
 * Dagger members injector for PaymentProductActivity. injectMembers takes one
 * PaymentProductPresenter from the provider and writes it straight into the activity's presenter
 * field. That direct write from another class needs the field to be visible within the package.
 */
package vn.com.bramevik.bramevik_android.ui.component.payment_product;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentProductActivity_MembersInjector implements MembersInjector<PaymentProductActivity> {
  private final Provider<PaymentProductPresenter> presenterProvider;

  public PaymentProductActivity_MembersInjector(Provider<PaymentProductPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentProductActivity> create(
      Provider<PaymentProductPresenter> presenterProvider) {
    return new PaymentProductActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentProductActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  // Static form, used when the presenter is already in hand.
  public static void injectPresenter(PaymentProductActivity instance,
      PaymentProductPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Sets PaymentRequestActivity's presenter field. injectMembers asks the provider for a presenter
 * on each call and writes it through injectPresenter. The field is written directly, so it must
 * stay non-private in the activity.
 */
package vn.com.bramevik.bramevik_android.ui.component.payment_request;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentRequestActivity_MembersInjector implements MembersInjector<PaymentRequestActivity> {
  private final Provider<PaymentRequestPresenter> presenterProvider;

  public PaymentRequestActivity_MembersInjector(Provider<PaymentRequestPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentRequestActivity> create(
      Provider<PaymentRequestPresenter> presenterProvider) {
    return new PaymentRequestActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentRequestActivity instance) {
    // Whether this is a new presenter or a shared one depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PaymentRequestActivity instance,
      PaymentRequestPresenter presenter) {
    instance.presenter = presenter;
  }
}

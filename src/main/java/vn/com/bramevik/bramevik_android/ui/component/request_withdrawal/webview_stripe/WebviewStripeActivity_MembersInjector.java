/*
 * Fills WebviewStripeActivity's presenter field from a provider. injectMembers takes one presenter
 * per call and writes it straight into the package-visible field, which is why that field cannot
 * be private. The static create and injectPresenter build the injector or assign a given presenter
 * without a provider.
 */
package vn.com.bramevik.bramevik_android.ui.component.request_withdrawal.webview_stripe;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebviewStripeActivity_MembersInjector implements MembersInjector<WebviewStripeActivity> {
  private final Provider<WebviewStripePresenter> presenterProvider;

  public WebviewStripeActivity_MembersInjector(Provider<WebviewStripePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WebviewStripeActivity> create(
      Provider<WebviewStripePresenter> presenterProvider) {
    return new WebviewStripeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WebviewStripeActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WebviewStripeActivity instance,
      WebviewStripePresenter presenter) {
    instance.presenter = presenter;
  }
}

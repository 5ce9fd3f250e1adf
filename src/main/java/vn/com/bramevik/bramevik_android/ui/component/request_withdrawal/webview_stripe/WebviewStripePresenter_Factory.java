/*
 * Builds WebviewStripePresenter objects for Dagger. Each get asks the provider for a UserUseCase
 * and passes it to the constructor, so every call gives a new presenter, which also reads the
 * settings preferences from the App instance. create wraps a provider, and newInstance builds a
 * presenter from a given use case.
 */
package vn.com.bramevik.bramevik_android.ui.component.request_withdrawal.webview_stripe;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class WebviewStripePresenter_Factory implements Factory<WebviewStripePresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public WebviewStripePresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public WebviewStripePresenter get() {
    return newInstance(userUseCaseProvider.get());
  }

  public static WebviewStripePresenter_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new WebviewStripePresenter_Factory(userUseCaseProvider);
  }

  public static WebviewStripePresenter newInstance(UserUseCase useCase) {
    return new WebviewStripePresenter(useCase);
  }
}

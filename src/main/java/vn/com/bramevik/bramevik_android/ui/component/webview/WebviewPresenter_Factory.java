/*
 * Dagger factory for WebviewPresenter: get pulls a UserUseCase from its provider and builds a new
 * presenter on each call, while newInstance builds one straight from a use case the caller already
 * holds.
 */
package vn.com.bramevik.bramevik_android.ui.component.webview;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class WebviewPresenter_Factory implements Factory<WebviewPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public WebviewPresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public WebviewPresenter get() {
    return newInstance(userUseCaseProvider.get());
  }

  public static WebviewPresenter_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new WebviewPresenter_Factory(userUseCaseProvider);
  }

  public static WebviewPresenter newInstance(UserUseCase useCase) {
    return new WebviewPresenter(useCase);
  }
}

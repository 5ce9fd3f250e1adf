/*
 * Dagger members injector that sets WebviewActivity's presenter field: injectMembers takes a value
 * from the provider on every call, and injectPresenter writes the field directly, so that field
 * cannot be private.
 */
package vn.com.bramevik.bramevik_android.ui.component.webview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebviewActivity_MembersInjector implements MembersInjector<WebviewActivity> {
  private final Provider<WebviewPresenter> presenterProvider;

  public WebviewActivity_MembersInjector(Provider<WebviewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WebviewActivity> create(
      Provider<WebviewPresenter> presenterProvider) {
    return new WebviewActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WebviewActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WebviewActivity instance, WebviewPresenter presenter) {
    instance.presenter = presenter;
  }
}

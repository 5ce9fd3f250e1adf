/*
 * Dagger injector that assigns a HomeBarActivity's presenter field from a provider; injectMembers
 * asks the provider for a presenter on each call, while the static injectPresenter sets a given
 * presenter directly.
 */
package vn.com.bramevik.bramevik_android.ui.component.home_s1;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeBarActivity_MembersInjector implements MembersInjector<HomeBarActivity> {
  private final Provider<HomeBarPresenter> presenterProvider;

  public HomeBarActivity_MembersInjector(Provider<HomeBarPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeBarActivity> create(
      Provider<HomeBarPresenter> presenterProvider) {
    return new HomeBarActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeBarActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HomeBarActivity instance,
      HomeBarPresenter presenter) {
    // Writes the field directly, so presenter must not be private.
    instance.presenter = presenter;
  }
}

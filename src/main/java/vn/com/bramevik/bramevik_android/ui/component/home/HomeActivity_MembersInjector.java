/*
 * Implements a Dagger members injector for HomeActivity. injectMembers takes a HomePresenter from
 * the provider and writes it into the activity's presenter field through the static
 * injectPresenter.
 */
package vn.com.bramevik.bramevik_android.ui.component.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomePresenter> presenterProvider;

  public HomeActivity_MembersInjector(Provider<HomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<HomePresenter> presenterProvider) {
    return new HomeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Each call asks the provider again; whether this returns the same presenter depends on how
    // the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HomeActivity instance, HomePresenter presenter) {
    instance.presenter = presenter;
  }
}

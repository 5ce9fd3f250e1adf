/*
 * Supplies WarningActivity with its presenter: injectMembers takes a fresh WarningPresenter from
 * the provider on each call and writes it into the activity's presenter field. That field must
 * stay non-private because injectPresenter assigns it directly.
 */
package vn.com.bramevik.bramevik_android.ui.component.warning;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WarningActivity_MembersInjector implements MembersInjector<WarningActivity> {
  private final Provider<WarningPresenter> presenterProvider;

  public WarningActivity_MembersInjector(Provider<WarningPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WarningActivity> create(
      Provider<WarningPresenter> presenterProvider) {
    return new WarningActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WarningActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WarningActivity instance, WarningPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Dagger members injector for StatusCreateActivity: injectMembers asks the provider for a
 * StatusCreatePresenter and passes it to the static injectPresenter, which assigns the activity's
 * field directly.
 */
package vn.com.bramevik.bramevik_android.ui.component.status.status_create;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatusCreateActivity_MembersInjector implements MembersInjector<StatusCreateActivity> {
  private final Provider<StatusCreatePresenter> presenterProvider;

  public StatusCreateActivity_MembersInjector(Provider<StatusCreatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StatusCreateActivity> create(
      Provider<StatusCreatePresenter> presenterProvider) {
    return new StatusCreateActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StatusCreateActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StatusCreateActivity instance,
      StatusCreatePresenter presenter) {
    // Direct assignment from another class works only because the field is not private.
    instance.presenter = presenter;
  }
}

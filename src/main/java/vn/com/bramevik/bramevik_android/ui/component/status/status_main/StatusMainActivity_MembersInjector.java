/*
 * Puts a StatusMainPresenter into StatusMainActivity's presenter field, taking it from a Provider
 * each time injectMembers runs.
 */
package vn.com.bramevik.bramevik_android.ui.component.status.status_main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatusMainActivity_MembersInjector implements MembersInjector<StatusMainActivity> {
  private final Provider<StatusMainPresenter> presenterProvider;

  public StatusMainActivity_MembersInjector(Provider<StatusMainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StatusMainActivity> create(
      Provider<StatusMainPresenter> presenterProvider) {
    return new StatusMainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StatusMainActivity instance) {
    // Calls get() on each injection, so whether the same presenter is shared depends on the
    // Provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StatusMainActivity instance, StatusMainPresenter presenter) {
    instance.presenter = presenter;
  }
}

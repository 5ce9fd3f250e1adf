/*
 * Dagger members injector that sets StatusDetailActivity.presenter. injectMembers takes a
 * presenter from the Provider on each call, and the static injectPresenter lets a component assign
 * one directly.
 */
package vn.com.bramevik.bramevik_android.ui.component.status.status_detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatusDetailActivity_MembersInjector
    implements MembersInjector<StatusDetailActivity> {
  private final Provider<StatusDetailPresenter> presenterProvider;

  public StatusDetailActivity_MembersInjector(Provider<StatusDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StatusDetailActivity> create(
      Provider<StatusDetailPresenter> presenterProvider) {
    return new StatusDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StatusDetailActivity instance) {
    // Calls get() once per injection; whether that gives a fresh presenter depends on how the
    // provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      StatusDetailActivity instance, StatusDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Puts a presenter into the detail activity's presenter field. Each injectMembers call takes one
 * presenter from the provider and passes it to the static injectPresenter. That method assigns the
 * field directly, which works because the field is package-private and this class sits in the same
 * package.
 */
package vn.com.bramevik.bramevik_android.ui.component.notification_detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationDetailActivity_MembersInjector implements MembersInjector<NotificationDetailActivity> {
  private final Provider<NotificationDetailPresenter> presenterProvider;

  public NotificationDetailActivity_MembersInjector(Provider<NotificationDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationDetailActivity> create(
      Provider<NotificationDetailPresenter> presenterProvider) {
    return new NotificationDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NotificationDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NotificationDetailActivity instance,
      NotificationDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}

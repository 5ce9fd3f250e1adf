/*
 * Builds NotificationPresenter instances for Dagger: get asks the provider for a UserUseCase on
 * each call and passes it to the presenter's constructor, so each get returns a new presenter.
 * create wraps a provider, and newInstance builds a presenter straight from a use case.
 */
package vn.com.bramevik.bramevik_android.ui.component.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class NotificationPresenter_Factory implements Factory<NotificationPresenter> {
  private final Provider<UserUseCase> demoUseCaseProvider;

  public NotificationPresenter_Factory(Provider<UserUseCase> demoUseCaseProvider) {
    this.demoUseCaseProvider = demoUseCaseProvider;
  }

  @Override
  public NotificationPresenter get() {
    return newInstance(demoUseCaseProvider.get());
  }

  public static NotificationPresenter_Factory create(Provider<UserUseCase> demoUseCaseProvider) {
    return new NotificationPresenter_Factory(demoUseCaseProvider);
  }

  public static NotificationPresenter newInstance(UserUseCase demoUseCase) {
    return new NotificationPresenter(demoUseCase);
  }
}

/*
 * Builds NotificationDetailPresenter instances for injection. Each get call asks the provider for
 * a use case and passes it to newInstance, so every call constructs a new presenter. The static
 * create and newInstance methods let a component build the factory or a presenter without holding
 * a factory instance.
 */
package vn.com.bramevik.bramevik_android.ui.component.notification_detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class NotificationDetailPresenter_Factory implements Factory<NotificationDetailPresenter> {
  private final Provider<UserUseCase> demoUseCaseProvider;

  public NotificationDetailPresenter_Factory(Provider<UserUseCase> demoUseCaseProvider) {
    this.demoUseCaseProvider = demoUseCaseProvider;
  }

  @Override
  public NotificationDetailPresenter get() {
    return newInstance(demoUseCaseProvider.get());
  }

  public static NotificationDetailPresenter_Factory create(Provider<UserUseCase> demoUseCaseProvider) {
    return new NotificationDetailPresenter_Factory(demoUseCaseProvider);
  }

  public static NotificationDetailPresenter newInstance(UserUseCase useCase) {
    return new NotificationDetailPresenter(useCase);
  }
}

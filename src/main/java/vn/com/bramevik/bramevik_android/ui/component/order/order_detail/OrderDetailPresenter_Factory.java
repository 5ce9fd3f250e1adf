/*
 * Builds OrderDetailPresenter instances for Dagger from a provider of UserUseCase. get asks the
 * provider for a use case on each call and passes it to newInstance, which calls the injected
 * constructor. create wraps a provider in a new factory.
 */
package vn.com.bramevik.bramevik_android.ui.component.order.order_detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public OrderDetailPresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    return newInstance(userUseCaseProvider.get());
  }

  public static OrderDetailPresenter_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new OrderDetailPresenter_Factory(userUseCaseProvider);
  }

  public static OrderDetailPresenter newInstance(UserUseCase useCase) {
    return new OrderDetailPresenter(useCase);
  }
}

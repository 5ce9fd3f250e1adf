/*
 * Dagger factory for OrderListPresenter. Each get() pulls a UserUseCase from the provider and
 * constructs a new presenter with it, so presenters are not shared between calls.
 */
package vn.com.bramevik.bramevik_android.ui.component.order.order_list;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderListPresenter_Factory implements Factory<OrderListPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public OrderListPresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public OrderListPresenter get() {
    return newInstance(userUseCaseProvider.get());
  }

  public static OrderListPresenter_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new OrderListPresenter_Factory(userUseCaseProvider);
  }

  // Builds directly from a supplied use case and bypasses the provider.
  public static OrderListPresenter newInstance(UserUseCase userUseCase) {
    return new OrderListPresenter(userUseCase);
  }
}

/*
 * Sets OrderListActivity's injected presenter field from a provider. injectMembers takes one
 * presenter from the provider per call and hands it to injectPresenter, which writes the field
 * directly, so the field must stay non-private. create builds the injector from a provider.
 */
package vn.com.bramevik.bramevik_android.ui.component.order.order_list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListActivity_MembersInjector implements MembersInjector<OrderListActivity> {
  private final Provider<OrderListPresenter> presenterProvider;

  public OrderListActivity_MembersInjector(Provider<OrderListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderListActivity> create(
      Provider<OrderListPresenter> presenterProvider) {
    return new OrderListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OrderListActivity instance, OrderListPresenter presenter) {
    instance.presenter = presenter;
  }
}

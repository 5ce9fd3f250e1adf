/*
 * Fills MyStoreActivity's injected presenter field from a Provider. injectMembers asks the
 * provider for a MyStorePresenter on each call and assigns it straight to the activity's
 * package-visible field, which is why that field cannot be private. create wraps a provider into
 * this injector.
 */
package vn.com.bramevik.bramevik_android.ui.component.my_store;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyStoreActivity_MembersInjector implements MembersInjector<MyStoreActivity> {
  private final Provider<MyStorePresenter> presenterProvider;

  public MyStoreActivity_MembersInjector(Provider<MyStorePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyStoreActivity> create(
      Provider<MyStorePresenter> presenterProvider) {
    return new MyStoreActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyStoreActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MyStoreActivity instance, MyStorePresenter presenter) {
    instance.presenter = presenter;
  }
}

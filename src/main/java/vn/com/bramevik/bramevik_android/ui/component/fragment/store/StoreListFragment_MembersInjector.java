/*
 * Gives a StoreListFragment its presenter. injectMembers takes a StoreListPresenter from the
 * provider on each call and writes it straight into the fragment's presenter field through
 * injectPresenter. Code that already holds a presenter can call injectPresenter directly.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.store;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreListFragment_MembersInjector implements MembersInjector<StoreListFragment> {
  private final Provider<StoreListPresenter> presenterProvider;

  public StoreListFragment_MembersInjector(Provider<StoreListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StoreListFragment> create(
      Provider<StoreListPresenter> presenterProvider) {
    return new StoreListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StoreListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StoreListFragment instance, StoreListPresenter presenter) {
    instance.presenter = presenter;
  }
}

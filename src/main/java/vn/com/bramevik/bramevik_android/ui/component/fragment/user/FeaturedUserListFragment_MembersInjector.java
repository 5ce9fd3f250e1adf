/*
 * Lets Dagger fill the fragment's @Inject presenter field. injectMembers takes a presenter from
 * the provider and assigns it straight to the field. That direct assignment needs the field to be
 * non-private and in the same package, which is why the presenter field has no access modifier.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.user;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeaturedUserListFragment_MembersInjector implements MembersInjector<FeaturedUserListFragment> {
  private final Provider<FeaturedUserListPresenter> presenterProvider;

  public FeaturedUserListFragment_MembersInjector(
      Provider<FeaturedUserListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeaturedUserListFragment> create(
      Provider<FeaturedUserListPresenter> presenterProvider) {
    return new FeaturedUserListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeaturedUserListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FeaturedUserListFragment instance,
      FeaturedUserListPresenter presenter) {
    instance.presenter = presenter;
  }
}

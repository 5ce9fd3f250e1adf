/*
 * Gives a SearchSeviceActivity its presenter. injectMembers takes a SearchServicePresenter from
 * the provider on each call and writes it into the activity's presenter field through
 * injectPresenter. Code that already holds a presenter can call that static method directly.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.store.search_service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchSeviceActivity_MembersInjector implements MembersInjector<SearchSeviceActivity> {
  private final Provider<SearchServicePresenter> presenterProvider;

  public SearchSeviceActivity_MembersInjector(Provider<SearchServicePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchSeviceActivity> create(
      Provider<SearchServicePresenter> presenterProvider) {
    return new SearchSeviceActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchSeviceActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SearchSeviceActivity instance,
      SearchServicePresenter presenter) {
    instance.presenter = presenter;
  }
}

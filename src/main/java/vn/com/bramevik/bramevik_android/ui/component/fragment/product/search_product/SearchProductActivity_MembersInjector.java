/*
 * Dagger members injector for SearchProductActivity: injectMembers takes a presenter from the
 * provider and writes it straight into the activity's presenter field. That direct write requires
 * the field to be visible within the package.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.product.search_product;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchProductActivity_MembersInjector implements MembersInjector<SearchProductActivity> {
  private final Provider<SearchProductPresenter> presenterProvider;

  public SearchProductActivity_MembersInjector(Provider<SearchProductPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchProductActivity> create(
      Provider<SearchProductPresenter> presenterProvider) {
    return new SearchProductActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchProductActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static form used when the presenter is already at hand.
   */
  public static void injectPresenter(SearchProductActivity instance,
      SearchProductPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Dagger factory for SearchProductPresenter: get() takes a UserUseCase from the provider and
 * builds a new presenter with it on every call.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.product.search_product;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class SearchProductPresenter_Factory implements Factory<SearchProductPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public SearchProductPresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public SearchProductPresenter get() {
    return newInstance(userUseCaseProvider.get());
  }

  public static SearchProductPresenter_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new SearchProductPresenter_Factory(userUseCaseProvider);
  }

  /**
   * Builds a presenter straight from a use case already at hand, without going through the
   * provider.
   */
  public static SearchProductPresenter newInstance(UserUseCase useCase) {
    return new SearchProductPresenter(useCase);
  }
}

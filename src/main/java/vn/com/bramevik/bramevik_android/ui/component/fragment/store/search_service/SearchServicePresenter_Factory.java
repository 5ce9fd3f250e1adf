/*
 * Builds SearchServicePresenter objects. get takes a UserUseCase from the provider on each call
 * and passes it to newInstance, so each get returns a new presenter. create and newInstance are
 * static entry points for callers holding only the provider or an already obtained use case.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.store.search_service;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class SearchServicePresenter_Factory implements Factory<SearchServicePresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public SearchServicePresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public SearchServicePresenter get() {
    return newInstance(userUseCaseProvider.get());
  }

  public static SearchServicePresenter_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new SearchServicePresenter_Factory(userUseCaseProvider);
  }

  public static SearchServicePresenter newInstance(UserUseCase userUseCase) {
    return new SearchServicePresenter(userUseCase);
  }
}

/*
 * Builds StoreListPresenter objects. get takes a UserUseCase from the provider on each call and
 * passes it to newInstance, so each get returns a new presenter. create and newInstance are static
 * entry points for callers holding only the provider or an existing use case.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.store;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class StoreListPresenter_Factory implements Factory<StoreListPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public StoreListPresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public StoreListPresenter get() {
    return newInstance(userUseCaseProvider.get());
  }

  public static StoreListPresenter_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new StoreListPresenter_Factory(userUseCaseProvider);
  }

  public static StoreListPresenter newInstance(UserUseCase userUseCase) {
    return new StoreListPresenter(userUseCase);
  }
}

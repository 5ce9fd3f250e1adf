/*
 * Builds FeaturedUserListPresenter for Dagger. Each get call takes a UserUseCase from the provider
 * and constructs a new presenter through newInstance. The static newInstance method exposes that
 * constructor call directly.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class FeaturedUserListPresenter_Factory implements Factory<FeaturedUserListPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public FeaturedUserListPresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public FeaturedUserListPresenter get() {
    return newInstance(userUseCaseProvider.get());
  }

  public static FeaturedUserListPresenter_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new FeaturedUserListPresenter_Factory(userUseCaseProvider);
  }

  public static FeaturedUserListPresenter newInstance(UserUseCase userUseCase) {
    return new FeaturedUserListPresenter(userUseCase);
  }
}

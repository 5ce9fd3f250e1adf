/*
 * Builds ProfilePresenter instances for Dagger: get pulls a UserUseCase from the provider on each
 * call and passes it to the constructor, so every call yields a new presenter. create wraps a
 * provider in a factory, and newInstance constructs a presenter directly from a use case already
 * in hand.
 */
package vn.com.bramevik.bramevik_android.ui.component.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public ProfilePresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public ProfilePresenter get() {
    return newInstance(userUseCaseProvider.get());
  }

  public static ProfilePresenter_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new ProfilePresenter_Factory(userUseCaseProvider);
  }

  public static ProfilePresenter newInstance(UserUseCase useCase) {
    return new ProfilePresenter(useCase);
  }
}

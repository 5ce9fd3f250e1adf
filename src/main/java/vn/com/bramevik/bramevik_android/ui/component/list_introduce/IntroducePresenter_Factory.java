/*
 * Builds IntroducePresenter for Dagger. get pulls a UserUseCase from the provider on each call and
 * passes it to newInstance, which calls the injected constructor. create wraps a provider in a
 * factory, and newInstance builds a presenter from a use case the caller already holds.
 */
package vn.com.bramevik.bramevik_android.ui.component.list_introduce;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class IntroducePresenter_Factory implements Factory<IntroducePresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public IntroducePresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public IntroducePresenter get() {
    return newInstance(userUseCaseProvider.get());
  }

  public static IntroducePresenter_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new IntroducePresenter_Factory(userUseCaseProvider);
  }

  public static IntroducePresenter newInstance(UserUseCase userUseCase) {
    return new IntroducePresenter(userUseCase);
  }
}

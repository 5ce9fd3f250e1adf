/*
 * Builds MyStorePresenter instances for injection. get fetches a UserUseCase from its provider on
 * each call and passes it to newInstance, which calls the constructor directly. create wraps a
 * provider into a factory.
 */
package vn.com.bramevik.bramevik_android.ui.component.my_store;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class MyStorePresenter_Factory implements Factory<MyStorePresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public MyStorePresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public MyStorePresenter get() {
    // Nothing is cached here, so every get call constructs a new presenter.
    return newInstance(userUseCaseProvider.get());
  }

  public static MyStorePresenter_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new MyStorePresenter_Factory(userUseCaseProvider);
  }

  public static MyStorePresenter newInstance(UserUseCase useCase) {
    return new MyStorePresenter(useCase);
  }
}

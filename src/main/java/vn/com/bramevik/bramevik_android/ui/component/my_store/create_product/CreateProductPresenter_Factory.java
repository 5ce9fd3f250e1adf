/*
 * Dagger factory that builds CreateProductPresenter: get() asks the Provider for a UserUseCase on
 * each call and passes it to the constructor, so every get() returns a new presenter. create wraps
 * a provider, and newInstance builds a presenter straight from an existing use case.
 */
package vn.com.bramevik.bramevik_android.ui.component.my_store.create_product;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class CreateProductPresenter_Factory implements Factory<CreateProductPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public CreateProductPresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public CreateProductPresenter get() {
    // A new presenter is created on every call; this factory caches nothing.
    return newInstance(userUseCaseProvider.get());
  }

  public static CreateProductPresenter_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new CreateProductPresenter_Factory(userUseCaseProvider);
  }

  public static CreateProductPresenter newInstance(UserUseCase userUseCase) {
    return new CreateProductPresenter(userUseCase);
  }
}

/*
 * Dagger Factory for EditStorePresenter. Each get() pulls a UserUseCase from the provider and
 * builds a new presenter with it; newInstance does the same construction for a use case the caller
 * already holds.
 */
package vn.com.bramevik.bramevik_android.ui.component.my_store.edit_store;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class EditStorePresenter_Factory implements Factory<EditStorePresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public EditStorePresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public EditStorePresenter get() {
    // A new presenter is created on every call; whether the use case is shared depends on how the
    // provider is scoped.
    return newInstance(userUseCaseProvider.get());
  }

  public static EditStorePresenter_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new EditStorePresenter_Factory(userUseCaseProvider);
  }

  public static EditStorePresenter newInstance(UserUseCase userUseCase) {
    return new EditStorePresenter(userUseCase);
  }
}

/*
 * Supplies ImageListPresenter objects to Dagger. Each get() call pulls a UserUseCase from the held
 * provider and passes it to newInstance, which always constructs a new presenter.
 */
package vn.com.bramevik.bramevik_android.ui.component.image_list;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class ImageListPresenter_Factory implements Factory<ImageListPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public ImageListPresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public ImageListPresenter get() {
    // Asks the provider again on every call, so the use case's lifetime depends on how that
    // provider is scoped.
    return newInstance(userUseCaseProvider.get());
  }

  public static ImageListPresenter_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new ImageListPresenter_Factory(userUseCaseProvider);
  }

  public static ImageListPresenter newInstance(UserUseCase userUseCase) {
    return new ImageListPresenter(userUseCase);
  }
}

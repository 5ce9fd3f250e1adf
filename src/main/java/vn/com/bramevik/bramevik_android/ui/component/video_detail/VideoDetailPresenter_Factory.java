/*
 * Builds VideoDetailPresenter instances for injection. get draws a UserUseCase from the stored
 * provider and returns a new presenter on each call. create wraps a provider, and newInstance
 * constructs a presenter directly from a given use case.
 */
package vn.com.bramevik.bramevik_android.ui.component.video_detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoDetailPresenter_Factory implements Factory<VideoDetailPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public VideoDetailPresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public VideoDetailPresenter get() {
    return newInstance(userUseCaseProvider.get());
  }

  public static VideoDetailPresenter_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new VideoDetailPresenter_Factory(userUseCaseProvider);
  }

  public static VideoDetailPresenter newInstance(UserUseCase useCase) {
    return new VideoDetailPresenter(useCase);
  }
}

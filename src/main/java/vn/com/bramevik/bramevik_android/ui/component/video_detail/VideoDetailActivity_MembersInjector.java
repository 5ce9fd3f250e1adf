/*
 * Fills VideoDetailActivity's presenter field. injectMembers takes a presenter from the stored
 * provider and passes it to injectPresenter, which assigns the field directly, so the field must
 * not be private. create wraps a provider in a new injector.
 */
package vn.com.bramevik.bramevik_android.ui.component.video_detail;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoDetailActivity_MembersInjector implements MembersInjector<VideoDetailActivity> {
  private final Provider<VideoDetailPresenter> presenterProvider;

  public VideoDetailActivity_MembersInjector(Provider<VideoDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VideoDetailActivity> create(
      Provider<VideoDetailPresenter> presenterProvider) {
    return new VideoDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VideoDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(VideoDetailActivity instance,
      VideoDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Dagger members injector that fills SlidingImageActivity's presenter field. injectMembers asks
 * the provider for a presenter on each call and delegates to the static injectPresenter, which
 * writes the package-visible field directly.
 */
package vn.com.bramevik.bramevik_android.ui.component.sliding_image;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SlidingImageActivity_MembersInjector implements MembersInjector<SlidingImageActivity> {
  private final Provider<SlidingImagePresenter> presenterProvider;

  public SlidingImageActivity_MembersInjector(Provider<SlidingImagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SlidingImageActivity> create(
      Provider<SlidingImagePresenter> presenterProvider) {
    return new SlidingImageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SlidingImageActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SlidingImageActivity instance,
      SlidingImagePresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Dagger member injector for ImageListActivity. injectMembers takes one presenter from the
 * provider and writes it into the activity's package-visible presenter field, which is why that
 * field is not private. Each injectMembers call asks the provider again, so the presenter's
 * lifetime follows however the provider is scoped.
 */
package vn.com.bramevik.bramevik_android.ui.component.image_list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageListActivity_MembersInjector implements MembersInjector<ImageListActivity> {
  private final Provider<ImageListPresenter> presenterProvider;

  public ImageListActivity_MembersInjector(Provider<ImageListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ImageListActivity> create(
      Provider<ImageListPresenter> presenterProvider) {
    return new ImageListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ImageListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ImageListActivity instance, ImageListPresenter presenter) {
    instance.presenter = presenter;
  }
}

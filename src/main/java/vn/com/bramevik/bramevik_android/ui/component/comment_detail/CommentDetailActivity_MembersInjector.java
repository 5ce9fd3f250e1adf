/*
 * Fills CommentDetailActivity's presenter field from a Dagger Provider. injectMembers gets a
 * presenter from the provider on each call and passes it to injectPresenter, which assigns the
 * field directly, so that field has to be visible within the package.
 */
package vn.com.bramevik.bramevik_android.ui.component.comment_detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentDetailActivity_MembersInjector implements MembersInjector<CommentDetailActivity> {
  private final Provider<CommentDetailPresenter> presenterProvider;

  public CommentDetailActivity_MembersInjector(Provider<CommentDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommentDetailActivity> create(
      Provider<CommentDetailPresenter> presenterProvider) {
    return new CommentDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommentDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CommentDetailActivity instance,
      CommentDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}

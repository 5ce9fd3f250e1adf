/*
 * Fills ReplyCommentActivity's presenter field from a Provider: injectMembers takes one instance
 * from the provider and assigns it directly, which works only because the field is not private.
 */
package vn.com.bramevik.bramevik_android.ui.component.status.reply_comment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReplyCommentActivity_MembersInjector implements MembersInjector<ReplyCommentActivity> {
  private final Provider<ReplyCommentPresenter> presenterProvider;

  public ReplyCommentActivity_MembersInjector(Provider<ReplyCommentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReplyCommentActivity> create(
      Provider<ReplyCommentPresenter> presenterProvider) {
    return new ReplyCommentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReplyCommentActivity instance) {
    // Each call asks the provider again, so whether activities share a presenter depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ReplyCommentActivity instance,
      ReplyCommentPresenter presenter) {
    instance.presenter = presenter;
  }
}

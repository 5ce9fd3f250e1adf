/*
 * Supplies ReplyCommentPresenter instances for Dagger. create wraps a UserUseCase provider, and
 * each get call takes a use case from that provider and builds a new presenter through
 * newInstance.
 */
package vn.com.bramevik.bramevik_android.ui.component.status.reply_comment;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class ReplyCommentPresenter_Factory implements Factory<ReplyCommentPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public ReplyCommentPresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public ReplyCommentPresenter get() {
    return newInstance(userUseCaseProvider.get());
  }

  public static ReplyCommentPresenter_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new ReplyCommentPresenter_Factory(userUseCaseProvider);
  }

  /**
   * Builds a presenter directly from a use case the caller already holds, without going through
   * the provider.
   */
  public static ReplyCommentPresenter newInstance(UserUseCase userUseCase) {
    return new ReplyCommentPresenter(userUseCase);
  }
}

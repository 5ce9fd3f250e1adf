/*
 * Dagger factory for CommentDetailPresenter: get asks the provider for a UserUseCase each time and
 * builds a new presenter, so no instance is cached here; newInstance is the same construction
 * without a provider.
 */
package vn.com.bramevik.bramevik_android.ui.component.comment_detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class CommentDetailPresenter_Factory implements Factory<CommentDetailPresenter> {
  private final Provider<UserUseCase> useCaseProvider;

  public CommentDetailPresenter_Factory(Provider<UserUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CommentDetailPresenter get() {
    return newInstance(useCaseProvider.get());
  }

  public static CommentDetailPresenter_Factory create(Provider<UserUseCase> useCaseProvider) {
    return new CommentDetailPresenter_Factory(useCaseProvider);
  }

  public static CommentDetailPresenter newInstance(UserUseCase useCase) {
    return new CommentDetailPresenter(useCase);
  }
}

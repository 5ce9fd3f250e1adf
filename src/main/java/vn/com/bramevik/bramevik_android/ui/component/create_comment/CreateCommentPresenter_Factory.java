/*
 * Builds CreateCommentPresenter instances for dependency injection: get takes a UserUseCase from
 * the provider on each call and passes it to the presenter's constructor, so every call returns a
 * new presenter.
 */
package vn.com.bramevik.bramevik_android.ui.component.create_comment;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class CreateCommentPresenter_Factory implements Factory<CreateCommentPresenter> {
  private final Provider<UserUseCase> useCaseProvider;

  public CreateCommentPresenter_Factory(Provider<UserUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CreateCommentPresenter get() {
    return newInstance(useCaseProvider.get());
  }

  public static CreateCommentPresenter_Factory create(Provider<UserUseCase> useCaseProvider) {
    return new CreateCommentPresenter_Factory(useCaseProvider);
  }

  /**
   * Static path that lets a caller build a presenter directly from a use case it already has.
   */
  public static CreateCommentPresenter newInstance(UserUseCase useCase) {
    return new CreateCommentPresenter(useCase);
  }
}

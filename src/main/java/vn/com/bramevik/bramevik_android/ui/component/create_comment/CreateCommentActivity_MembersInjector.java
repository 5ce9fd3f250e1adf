/*
 * Sets the injected presenter on a CreateCommentActivity: injectMembers takes an instance from the
 * provider each time it runs and assigns it straight to the activity's package-visible field.
 */
package vn.com.bramevik.bramevik_android.ui.component.create_comment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateCommentActivity_MembersInjector implements MembersInjector<CreateCommentActivity> {
  private final Provider<CreateCommentPresenter> presenterProvider;

  public CreateCommentActivity_MembersInjector(Provider<CreateCommentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateCommentActivity> create(
      Provider<CreateCommentPresenter> presenterProvider) {
    return new CreateCommentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateCommentActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so the field must not be private and must be set before
   * initializePresenter uses it.
   */
  public static void injectPresenter(CreateCommentActivity instance,
      CreateCommentPresenter presenter) {
    instance.presenter = presenter;
  }
}

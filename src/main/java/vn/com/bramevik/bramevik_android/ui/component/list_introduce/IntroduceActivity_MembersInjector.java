/*
 * Dagger MembersInjector that fills IntroduceActivity's presenter field, using a value taken from
 * the provider each time members are injected.
 */
package vn.com.bramevik.bramevik_android.ui.component.list_introduce;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroduceActivity_MembersInjector implements MembersInjector<IntroduceActivity> {
  private final Provider<IntroducePresenter> presenterProvider;

  public IntroduceActivity_MembersInjector(Provider<IntroducePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IntroduceActivity> create(
      Provider<IntroducePresenter> presenterProvider) {
    return new IntroduceActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IntroduceActivity instance) {
    // A fresh provider lookup runs on every injection, so the activity receives whatever instance
    // the provider supplies.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so it must be non-private in IntroduceActivity.
   */
  public static void injectPresenter(IntroduceActivity instance,
                                     IntroducePresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Sets the presenter field of TechnicalFindingActivity from a Provider when Dagger injects the
 * activity.
 */
package vn.com.bramevik.bramevik_android.ui.component.technical_finding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TechnicalFindingActivity_MembersInjector implements MembersInjector<TechnicalFindingActivity> {
  private final Provider<TechnicalFindingPresenter> presenterProvider;

  public TechnicalFindingActivity_MembersInjector(
      Provider<TechnicalFindingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TechnicalFindingActivity> create(
      Provider<TechnicalFindingPresenter> presenterProvider) {
    return new TechnicalFindingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TechnicalFindingActivity instance) {
    // Each injection takes a fresh value from the provider and assigns it through injectPresenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TechnicalFindingActivity instance,
      TechnicalFindingPresenter presenter) {
    // Plain field assignment, which is why the activity's presenter field cannot be private.
    instance.presenter = presenter;
  }
}

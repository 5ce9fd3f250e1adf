/*
 * Sets the detail activity's presenter field from a provider whenever an activity is injected.
 */
package vn.com.bramevik.bramevik_android.ui.component.technical_detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TechnicalDetailActivity_MembersInjector
    implements MembersInjector<TechnicalDetailActivity> {
  private final Provider<TechnicalDetailPresenter> presenterProvider;

  public TechnicalDetailActivity_MembersInjector(
      Provider<TechnicalDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TechnicalDetailActivity> create(
      Provider<TechnicalDetailPresenter> presenterProvider) {
    return new TechnicalDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TechnicalDetailActivity instance) {
    // provider.get() runs again for each injection, so whether activities share one presenter
    // depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      TechnicalDetailActivity instance, TechnicalDetailPresenter presenter) {
    // Writes the field directly, so the field has to be visible within this package.
    instance.presenter = presenter;
  }
}

/*
 * Sets the presenter field of AddRequestWithdrawActivity from a Provider. injectMembers fetches
 * one presenter per call and assigns it through injectPresenter, which writes the package-visible
 * field directly. The activity's presenter is therefore set only once injection has run.
 */
package vn.com.bramevik.bramevik_android.ui.component.request_withdrawal.add_request;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRequestWithdrawActivity_MembersInjector implements MembersInjector<AddRequestWithdrawActivity> {
  private final Provider<AddRequestWithdrawPresenter> presenterProvider;

  public AddRequestWithdrawActivity_MembersInjector(
      Provider<AddRequestWithdrawPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddRequestWithdrawActivity> create(
      Provider<AddRequestWithdrawPresenter> presenterProvider) {
    return new AddRequestWithdrawActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddRequestWithdrawActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AddRequestWithdrawActivity instance,
      AddRequestWithdrawPresenter presenter) {
    instance.presenter = presenter;
  }
}

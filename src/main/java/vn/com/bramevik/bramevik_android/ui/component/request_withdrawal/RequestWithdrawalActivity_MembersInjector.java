/*
 * Fills the presenter field of a RequestWithdrawalActivity: injectMembers takes one presenter from
 * the provider and passes it to injectPresenter, which writes the field directly, so that field
 * must not be private.
 */
package vn.com.bramevik.bramevik_android.ui.component.request_withdrawal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestWithdrawalActivity_MembersInjector implements MembersInjector<RequestWithdrawalActivity> {
  private final Provider<RequestWithdrawalPresenter> presenterProvider;

  public RequestWithdrawalActivity_MembersInjector(
      Provider<RequestWithdrawalPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RequestWithdrawalActivity> create(
      Provider<RequestWithdrawalPresenter> presenterProvider) {
    return new RequestWithdrawalActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RequestWithdrawalActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RequestWithdrawalActivity instance,
      RequestWithdrawalPresenter presenter) {
    instance.presenter = presenter;
  }
}

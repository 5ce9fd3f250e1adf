/*
 * Fills the activity's injected presenter field. injectMembers takes a presenter from the Provider
 * given through the constructor or create, then hands it to the static injectPresenter, which
 * writes the package-private field directly; Provider.get is called once per injection.
 */
package vn.com.bramevik.bramevik_android.ui.component.list_history_wallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryWalletActivity_MembersInjector implements MembersInjector<HistoryWalletActivity> {
  private final Provider<HistoryWalletPresenter> presenterProvider;

  public HistoryWalletActivity_MembersInjector(Provider<HistoryWalletPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HistoryWalletActivity> create(
      Provider<HistoryWalletPresenter> presenterProvider) {
    return new HistoryWalletActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HistoryWalletActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HistoryWalletActivity instance,
      HistoryWalletPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Dagger Factory for HistoryWalletPresenter: each get() pulls a UserUseCase from its provider and
 * constructs a fresh presenter, with no caching at this level.
 */
package vn.com.bramevik.bramevik_android.ui.component.list_history_wallet;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class HistoryWalletPresenter_Factory implements Factory<HistoryWalletPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public HistoryWalletPresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public HistoryWalletPresenter get() {
    // A new presenter per call; any scoping is up to the component that calls this.
    return newInstance(userUseCaseProvider.get());
  }

  public static HistoryWalletPresenter_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new HistoryWalletPresenter_Factory(userUseCaseProvider);
  }

  /**
   * Static entry point for building the presenter directly from an already-resolved use case.
   */
  public static HistoryWalletPresenter newInstance(UserUseCase userUseCase) {
    return new HistoryWalletPresenter(userUseCase);
  }
}

/*
 * Creates ScanQrPresenter instances, taking a UserUseCase from its Provider each time get is
 * called.
 */
package vn.com.bramevik.bramevik_android.ui.component.scan_qr;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class ScanQrPresenter_Factory implements Factory<ScanQrPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public ScanQrPresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public ScanQrPresenter get() {
    // Each call builds a new presenter; newInstance does the same construction when a UserUseCase
    // is already at hand.
    return newInstance(userUseCaseProvider.get());
  }

  public static ScanQrPresenter_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new ScanQrPresenter_Factory(userUseCaseProvider);
  }

  public static ScanQrPresenter newInstance(UserUseCase userUseCase) {
    return new ScanQrPresenter(userUseCase);
  }
}

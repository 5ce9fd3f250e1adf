/*
 * Sets the presenter field of a ScanQrActivity with an instance taken from a Provider.
 */
package vn.com.bramevik.bramevik_android.ui.component.scan_qr;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanQrActivity_MembersInjector
    implements MembersInjector<ScanQrActivity> {
  private final Provider<ScanQrPresenter> presenterProvider;

  public ScanQrActivity_MembersInjector(Provider<ScanQrPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScanQrActivity> create(
      Provider<ScanQrPresenter> presenterProvider) {
    return new ScanQrActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ScanQrActivity instance) {
    // Each injection asks the provider again, so whether the presenter is shared depends on how
    // the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ScanQrActivity instance, ScanQrPresenter presenter) {
    // Writes the package-private field directly, which requires this class to live in the
    // activity's package.
    instance.presenter = presenter;
  }
}

/*
 * Lets Dagger fill LoginActivity's presenter field. injectMembers takes a LoginPresenter from the
 * provider and assigns it through the static injectPresenter, which can also be called directly
 * with a presenter. The direct assignment works because the field is package-private and this
 * class sits in the same package.
 */
package vn.com.bramevik.bramevik_android.ui.component.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> presenterProvider) {
    return new LoginActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A new presenter is requested from the provider on every injection.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LoginActivity instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }
}

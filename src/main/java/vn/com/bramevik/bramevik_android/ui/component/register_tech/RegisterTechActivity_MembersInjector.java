/*
 * Injects a RegisterTechPresenter into a RegisterTechActivity's presenter field for Dagger.
 * injectMembers takes a presenter from the provider on each call and assigns it through the static
 * injectPresenter. injectPresenter can also be called directly to set a given presenter.
 */
package vn.com.bramevik.bramevik_android.ui.component.register_tech;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterTechActivity_MembersInjector implements MembersInjector<RegisterTechActivity> {
    private final Provider<RegisterTechPresenter> presenterProvider;

    public RegisterTechActivity_MembersInjector(Provider<RegisterTechPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }
    public static MembersInjector<RegisterTechActivity> create(
            Provider<RegisterTechPresenter> presenterProvider) {
        return new RegisterTechActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RegisterTechActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }
    public static void injectPresenter(
            RegisterTechActivity instance, RegisterTechPresenter presenter) {
        instance.presenter = presenter;
    }
}

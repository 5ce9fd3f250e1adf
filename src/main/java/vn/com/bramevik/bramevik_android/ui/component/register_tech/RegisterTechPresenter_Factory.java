/*
 * Dagger Factory that supplies RegisterTechPresenter instances. get asks the injected Provider for
 * a UserUseCase on each call and hands it to the constructor through newInstance. create is the
 * static way to build the factory from that provider.
 */
package vn.com.bramevik.bramevik_android.ui.component.register_tech;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class RegisterTechPresenter_Factory implements Factory<RegisterTechPresenter>
{
    private final Provider<UserUseCase> demoUseCaseProvider;

    public RegisterTechPresenter_Factory(Provider<UserUseCase> demoUseCaseProvider) {
        this.demoUseCaseProvider = demoUseCaseProvider;
    }

    @Override
    public RegisterTechPresenter get() {
        // Each call builds a new presenter; whether the UserUseCase is shared depends on the
        // provider's scope.
        return newInstance(demoUseCaseProvider.get());
    }

    public static RegisterTechPresenter_Factory create(Provider<UserUseCase> demoUseCaseProvider) {
        return new RegisterTechPresenter_Factory(demoUseCaseProvider);
    }

    /** Proxies {@link RegisterTechPresenter#RegisterTechPresenter(UserUseCase)}. */
    public static RegisterTechPresenter newInstance(UserUseCase demoUseCase) {
        return new RegisterTechPresenter(demoUseCase);
    }
}

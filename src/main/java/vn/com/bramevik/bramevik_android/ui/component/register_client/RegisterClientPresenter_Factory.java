/*
 * Builds RegisterClientPresenter instances for Dagger from a provider of UserUseCase. get() asks
 * the provider for a use case and constructs a new presenter on every call; create wraps a
 * provider, and newInstance constructs directly from a given use case.
 */
package vn.com.bramevik.bramevik_android.ui.component.register_client;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class RegisterClientPresenter_Factory implements Factory<RegisterClientPresenter> {
    private final Provider<UserUseCase> useCaseProvider;

    public RegisterClientPresenter_Factory(Provider<UserUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public RegisterClientPresenter get() {
        return newInstance(this.useCaseProvider.get());
    }

    public static RegisterClientPresenter_Factory create(Provider<UserUseCase> useCaseProvider) {
        return new RegisterClientPresenter_Factory(useCaseProvider);
    }

    public static RegisterClientPresenter newInstance(UserUseCase useCase) {
        return new RegisterClientPresenter(useCase);
    }
}

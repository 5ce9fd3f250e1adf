/*
 * Dagger factory that builds a ServiceInfoPresenter from a provided UserUseCase. get() asks the
 * provider for a use case and passes it to newInstance, so each call yields a new presenter.
 */
package vn.com.bramevik.bramevik_android.ui.component.service_info;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class ServiceInfoPresenter_Factory implements Factory<ServiceInfoPresenter> {
  private final Provider<UserUseCase> demoUseCaseProvider;

  public ServiceInfoPresenter_Factory(Provider<UserUseCase> demoUseCaseProvider) {
    this.demoUseCaseProvider = demoUseCaseProvider;
  }

  @Override
  public ServiceInfoPresenter get() {
    // create wraps a provider for later calls, while newInstance builds at once when a use case is
    // already at hand.
    return newInstance(demoUseCaseProvider.get());
  }

  public static ServiceInfoPresenter_Factory create(Provider<UserUseCase> demoUseCaseProvider) {
    return new ServiceInfoPresenter_Factory(demoUseCaseProvider);
  }

  public static ServiceInfoPresenter newInstance(UserUseCase useCase) {
    return new ServiceInfoPresenter(useCase);
  }
}

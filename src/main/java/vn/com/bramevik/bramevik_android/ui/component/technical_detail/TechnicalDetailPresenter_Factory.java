/*
 * Builds TechnicalDetailPresenter instances for Dagger from a Provider of UserUseCase.
 */
package vn.com.bramevik.bramevik_android.ui.component.technical_detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class TechnicalDetailPresenter_Factory implements Factory<TechnicalDetailPresenter> {
  private final Provider<UserUseCase> demoUseCaseProvider;

  public TechnicalDetailPresenter_Factory(Provider<UserUseCase> demoUseCaseProvider) {
    this.demoUseCaseProvider = demoUseCaseProvider;
  }

  @Override
  public TechnicalDetailPresenter get() {
    // Each call takes a UserUseCase from the provider and builds a new presenter, so nothing is
    // cached here.
    return newInstance(demoUseCaseProvider.get());
  }

  public static TechnicalDetailPresenter_Factory create(Provider<UserUseCase> demoUseCaseProvider) {
    return new TechnicalDetailPresenter_Factory(demoUseCaseProvider);
  }

  /**
   * Calls the injected constructor directly, for callers that already hold a UserUseCase.
   */
  public static TechnicalDetailPresenter newInstance(UserUseCase demoUseCase) {
    return new TechnicalDetailPresenter(demoUseCase);
  }
}

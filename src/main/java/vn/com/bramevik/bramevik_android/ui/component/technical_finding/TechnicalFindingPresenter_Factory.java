/*
 * Supplies TechnicalFindingPresenter instances for dependency injection. get asks the stored
 * provider for a UserUseCase on every call and builds a new presenter from it, so no presenter is
 * shared between calls. create wraps a provider, and newInstance builds a presenter directly from
 * a given use case.
 */
package vn.com.bramevik.bramevik_android.ui.component.technical_finding;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TechnicalFindingPresenter_Factory implements Factory<TechnicalFindingPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public TechnicalFindingPresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public TechnicalFindingPresenter get() {
    return newInstance(userUseCaseProvider.get());
  }

  public static TechnicalFindingPresenter_Factory create(
      Provider<UserUseCase> userUseCaseProvider) {
    return new TechnicalFindingPresenter_Factory(userUseCaseProvider);
  }

  public static TechnicalFindingPresenter newInstance(UserUseCase useCase) {
    return new TechnicalFindingPresenter(useCase);
  }
}

/*
 * Dagger factory that builds a SlidingImagePresenter from a provided UserUseCase. get() asks the
 * provider for a use case and passes it to newInstance, so each call yields a new presenter.
 */
package vn.com.bramevik.bramevik_android.ui.component.sliding_image;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

public final class SlidingImagePresenter_Factory implements Factory<SlidingImagePresenter> {
  private final Provider<UserUseCase> demoUseCaseProvider;

  public SlidingImagePresenter_Factory(Provider<UserUseCase> demoUseCaseProvider) {
    this.demoUseCaseProvider = demoUseCaseProvider;
  }

  @Override
  public SlidingImagePresenter get() {
    // create wraps a provider for later calls, while newInstance builds at once when a use case is
    // already at hand.
    return newInstance(demoUseCaseProvider.get());
  }

  public static SlidingImagePresenter_Factory create(Provider<UserUseCase> demoUseCaseProvider) {
    return new SlidingImagePresenter_Factory(demoUseCaseProvider);
  }

  public static SlidingImagePresenter newInstance(UserUseCase useCase) {
    return new SlidingImagePresenter(useCase);
  }
}

/*
 * Dagger factory for UserUseCase, built from a DataRepository provider and a CompositeDisposable
 * provider. Each get asks both providers for a value and passes them to newInstance, which calls
 * the UserUseCase constructor with the repository first and the disposable container second, and
 * create is the static entry point that wraps the two providers. Whether separate use cases share
 * a repository or disposable container depends on those providers, not on this class.
 */
package vn.com.bramevik.bramevik_android.use_case;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.data.DataRepository;

public final class UserUseCase_Factory implements Factory<UserUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public UserUseCase_Factory(Provider<DataRepository> dataRepositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public UserUseCase get() {
    return newInstance(dataRepositoryProvider.get(), compositeDisposableProvider.get());
  }

  public static UserUseCase_Factory create(Provider<DataRepository> dataRepositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new UserUseCase_Factory(dataRepositoryProvider, compositeDisposableProvider);
  }

  public static UserUseCase newInstance(DataRepository dataRepository,
      CompositeDisposable compositeDisposable) {
    return new UserUseCase(dataRepository, compositeDisposable);
  }
}

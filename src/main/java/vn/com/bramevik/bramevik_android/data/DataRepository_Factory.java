/*
 * Builds DataRepository instances for Dagger. Each time one is requested, it takes a
 * RemoteRepository and a LocalRepository from their providers and passes them to the injected
 * constructor.
 */
package vn.com.bramevik.bramevik_android.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.data.local.LocalRepository;
import vn.com.bramevik.bramevik_android.data.remote.RemoteRepository;

public final class DataRepository_Factory implements Factory<DataRepository> {
  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public DataRepository_Factory(Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public DataRepository get() {
    // Each get() asks both providers and builds a new DataRepository. Whether one instance is
    // shared depends on how the providers and the binding are scoped.
    return newInstance(remoteRepositoryProvider.get(), localRepositoryProvider.get());
  }

  public static DataRepository_Factory create(
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new DataRepository_Factory(remoteRepositoryProvider, localRepositoryProvider);
  }

  /**
   * This bypasses the providers, for callers that already hold both repositories.
   */
  public static DataRepository newInstance(RemoteRepository remoteRepository,
      LocalRepository localRepository) {
    return new DataRepository(remoteRepository, localRepository);
  }
}

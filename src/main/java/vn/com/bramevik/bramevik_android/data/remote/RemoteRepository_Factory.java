/*
 * Dagger factory for RemoteRepository. It keeps a Provider of ServiceGenerator, and on each get()
 * it asks that provider for a generator and passes it to a new RemoteRepository, so every get()
 * yields a new repository. newInstance skips the provider and builds one from a generator the
 * caller hands in.
 */
package vn.com.bramevik.bramevik_android.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteRepository_Factory implements Factory<RemoteRepository> {
  private final Provider<ServiceGenerator> serviceGeneratorProvider;

  public RemoteRepository_Factory(Provider<ServiceGenerator> serviceGeneratorProvider) {
    this.serviceGeneratorProvider = serviceGeneratorProvider;
  }

  @Override
  public RemoteRepository get() {
    return newInstance(serviceGeneratorProvider.get());
  }

  public static RemoteRepository_Factory create(
      Provider<ServiceGenerator> serviceGeneratorProvider) {
    return new RemoteRepository_Factory(serviceGeneratorProvider);
  }

  public static RemoteRepository newInstance(ServiceGenerator serviceGenerator) {
    return new RemoteRepository(serviceGenerator);
  }
}

/*
 * Dagger factory for ServiceGenerator. Each get asks the Gson provider for a value and passes it
 * to newInstance, which calls the constructor. The factory keeps no instance itself, so every get
 * returns a new ServiceGenerator.
 */
package vn.com.bramevik.bramevik_android.data.remote;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceGenerator_Factory implements Factory<ServiceGenerator> {
  private final Provider<Gson> gsonProvider;

  public ServiceGenerator_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ServiceGenerator get() {
    return newInstance(gsonProvider.get());
  }

  public static ServiceGenerator_Factory create(Provider<Gson> gsonProvider) {
    return new ServiceGenerator_Factory(gsonProvider);
  }

  public static ServiceGenerator newInstance(Gson gson) {
    return new ServiceGenerator(gson);
  }
}

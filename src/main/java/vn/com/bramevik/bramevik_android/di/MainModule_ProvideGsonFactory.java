/*
 * Dagger factory for the Gson binding. get passes the module to provideGson, which calls
 * MainModule.provideGson and throws if that returns null. The factory keeps no instance, so each
 * get makes a new call.
 */
package vn.com.bramevik.bramevik_android.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideGsonFactory implements Factory<Gson> {
  private final MainModule module;

  public MainModule_ProvideGsonFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static MainModule_ProvideGsonFactory create(MainModule module) {
    return new MainModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}

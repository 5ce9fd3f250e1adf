/*
 * Supplies a LocalRepository to Dagger by calling MainModule.provideLocalRepository on the module
 * it holds, and rejects a null return.
 */
package vn.com.bramevik.bramevik_android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import vn.com.bramevik.bramevik_android.data.local.LocalRepository;

public final class MainModule_ProvideLocalRepositoryFactory implements Factory<LocalRepository> {
  private final MainModule module;

  public MainModule_ProvideLocalRepositoryFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    // Calls the module each time; whether callers share one repository depends on how the binding
    // is scoped elsewhere.
    return provideLocalRepository(module);
  }

  public static MainModule_ProvideLocalRepositoryFactory create(MainModule module) {
    return new MainModule_ProvideLocalRepositoryFactory(module);
  }

  public static LocalRepository provideLocalRepository(MainModule instance) {
    // A null repository from the module fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalRepository());
  }
}

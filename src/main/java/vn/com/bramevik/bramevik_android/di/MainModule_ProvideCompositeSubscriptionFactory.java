/*
 * Supplies a CompositeDisposable to Dagger by calling MainModule.provideCompositeSubscription on
 * the module it holds, and rejects a null return.
 */
package vn.com.bramevik.bramevik_android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class MainModule_ProvideCompositeSubscriptionFactory implements Factory<CompositeDisposable> {
  private final MainModule module;

  public MainModule_ProvideCompositeSubscriptionFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // Calls the module method on every get, so any caching has to happen outside this class.
    return provideCompositeSubscription(module);
  }

  public static MainModule_ProvideCompositeSubscriptionFactory create(MainModule module) {
    return new MainModule_ProvideCompositeSubscriptionFactory(module);
  }

  public static CompositeDisposable provideCompositeSubscription(MainModule instance) {
    // Throws NullPointerException if the module method returns null, so consumers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideCompositeSubscription());
  }
}

/*
 * Dagger factory for LocalRepository: create() returns one shared factory held in a holder class
 * that is loaded on first use, while get() and newInstance() build a fresh LocalRepository on
 * every call.
 */
package vn.com.bramevik.bramevik_android.data.local;

import dagger.internal.Factory;

public final class LocalRepository_Factory implements Factory<LocalRepository> {
  @Override
  public LocalRepository get() {
    return newInstance();
  }

  public static LocalRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalRepository newInstance() {
    return new LocalRepository();
  }

  private static final class InstanceHolder {
    private static final LocalRepository_Factory INSTANCE = new LocalRepository_Factory();
  }
}

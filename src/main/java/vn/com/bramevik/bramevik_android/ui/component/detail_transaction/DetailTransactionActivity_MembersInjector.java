/*
 * Puts a DetailTransactionPresenter into the activity's presenter field. injectMembers takes a
 * value from the Provider on each call and passes it to the static injectPresenter, which writes
 * the package-visible field directly; create only wraps the constructor.
 */
package vn.com.bramevik.bramevik_android.ui.component.detail_transaction;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailTransactionActivity_MembersInjector
        implements MembersInjector<DetailTransactionActivity> {
    private final Provider<DetailTransactionPresenter> presenterProvider;

    public DetailTransactionActivity_MembersInjector(
            Provider<DetailTransactionPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DetailTransactionActivity> create(
            Provider<DetailTransactionPresenter> presenterProvider) {
        return new DetailTransactionActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DetailTransactionActivity instance) {
        // A separate get happens for each injected activity.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(
            DetailTransactionActivity instance, DetailTransactionPresenter presenter) {
        instance.presenter = presenter;
    }
}

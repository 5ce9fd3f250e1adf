/*
 * Supplies EditStoreFragment with its presenter: injectMembers takes an EditStorePresenter from
 * the Provider and writes it into the fragment's package-visible field. create and the constructor
 * only wrap the Provider, while injectPresenter sets a given presenter directly.
 */
package vn.com.bramevik.bramevik_android.ui.component.my_store.edit_store;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditStoreFragment_MembersInjector implements MembersInjector<EditStoreFragment> {
    private final Provider<EditStorePresenter> presenterProvider;

    public EditStoreFragment_MembersInjector(Provider<EditStorePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EditStoreFragment> create(Provider<EditStorePresenter> presenterProvider) {
        return new EditStoreFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EditStoreFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(EditStoreFragment instance, EditStorePresenter presenter) {
        instance.presenter = presenter;
    }
}

/*
 * Injects the activity's presenter field from a provider, taking one fresh value from it on each
 * injection. The field is written directly, so it must stay non-private.
 */
package vn.com.bramevik.bramevik_android.ui.component.my_store.create_product;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateProductActivity_MembersInjector implements MembersInjector<CreateProductActivity> {
  private final Provider<CreateProductPresenter> presenterProvider;

  public CreateProductActivity_MembersInjector(Provider<CreateProductPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateProductActivity> create(
      Provider<CreateProductPresenter> presenterProvider) {
    return new CreateProductActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateProductActivity instance) {
    // Asks the provider for an instance each time members are injected.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CreateProductActivity instance,
      CreateProductPresenter presenter) {
    instance.presenter = presenter;
  }
}

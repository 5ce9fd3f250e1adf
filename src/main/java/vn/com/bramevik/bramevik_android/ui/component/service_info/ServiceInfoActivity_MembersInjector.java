/*
 * Fills ServiceInfoActivity's presenter field from a provider. injectMembers asks the provider on
 * each call and writes the result straight into the package-visible field.
 */
package vn.com.bramevik.bramevik_android.ui.component.service_info;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceInfoActivity_MembersInjector implements MembersInjector<ServiceInfoActivity> {
  private final Provider<ServiceInfoPresenter> presenterProvider;

  public ServiceInfoActivity_MembersInjector(Provider<ServiceInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ServiceInfoActivity> create(
      Provider<ServiceInfoPresenter> presenterProvider) {
    return new ServiceInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ServiceInfoActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ServiceInfoActivity instance,
      ServiceInfoPresenter presenter) {
    // Direct field write; the activity reads this field in initializePresenter.
    instance.presenter = presenter;
  }
}

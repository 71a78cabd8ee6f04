/*
 * Dagger members injector for SubscriptionPackageActivity: on each injectMembers call it obtains a
 * PackagePresenter from its provider and assigns it to the activity's presenter field.
 */
package com.teltero.subscription.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.PackagePresenter;

public final class SubscriptionPackageActivity_MembersInjector implements MembersInjector<SubscriptionPackageActivity> {
  private final Provider<PackagePresenter> presenterProvider;

  public SubscriptionPackageActivity_MembersInjector(Provider<PackagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubscriptionPackageActivity> create(Provider<PackagePresenter> presenterProvider) {
    return new SubscriptionPackageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubscriptionPackageActivity instance) {
    // Each call asks the provider again, so re-injection may replace the stored presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SubscriptionPackageActivity instance, PackagePresenter presenter) {
    // Direct write, so the activity's field must not be private.
    instance.presenter = presenter;
  }
}

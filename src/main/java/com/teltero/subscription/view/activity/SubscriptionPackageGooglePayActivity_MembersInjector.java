/*
 * Dagger members injector for SubscriptionPackageGooglePayActivity. It stores a
 * PackageGooglePayPresenter provider and, on each injectMembers call, reads a presenter from it
 * and sets it on the activity through injectPresenter.
 */
package com.teltero.subscription.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenters.PackageGooglePayPresenter;

public final class SubscriptionPackageGooglePayActivity_MembersInjector implements MembersInjector<SubscriptionPackageGooglePayActivity> {
  private final Provider<PackageGooglePayPresenter> presenterProvider;

  public SubscriptionPackageGooglePayActivity_MembersInjector(Provider<PackageGooglePayPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubscriptionPackageGooglePayActivity> create(Provider<PackageGooglePayPresenter> presenterProvider) {
    return new SubscriptionPackageGooglePayActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubscriptionPackageGooglePayActivity instance) {
    // The presenter is resolved here rather than in the constructor, so the provider's binding
    // decides the instance each time.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SubscriptionPackageGooglePayActivity instance, PackageGooglePayPresenter presenter) {
    // Assigns the field directly, so it must be visible from this package.
    instance.presenter = presenter;
  }
}

/*
 * Dagger members injector for SubscriptionDotPackageGooglePayActivity. It keeps a
 * DotPackageGooglePayPresenter provider, and each injectMembers call fetches a presenter and
 * stores it in the activity through injectPresenter.
 */
package com.teltero.subscription.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.DotPackageGooglePayPresenter;

public final class SubscriptionDotPackageGooglePayActivity_MembersInjector implements MembersInjector<SubscriptionDotPackageGooglePayActivity> {
  private final Provider<DotPackageGooglePayPresenter> presenterProvider;

  public SubscriptionDotPackageGooglePayActivity_MembersInjector(Provider<DotPackageGooglePayPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubscriptionDotPackageGooglePayActivity> create(Provider<DotPackageGooglePayPresenter> presenterProvider) {
    return new SubscriptionDotPackageGooglePayActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubscriptionDotPackageGooglePayActivity instance) {
    // Resolution is deferred to this call, so constructing the injector never touches the
    // provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SubscriptionDotPackageGooglePayActivity instance, DotPackageGooglePayPresenter presenter) {
    // Plain field assignment, which needs package-level or wider access on the activity's
    // presenter.
    instance.presenter = presenter;
  }
}

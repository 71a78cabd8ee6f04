/*
 * Dagger members injector for SubscriptionDotPlanExpendInfoFragment: it keeps a
 * PackageExpendInfoPresenter provider and, on each injectMembers call, obtains a presenter and
 * assigns it to the fragment through injectPresenter.
 */
package com.teltero.subscription.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.PackageExpendInfoPresenter;

public final class SubscriptionDotPlanExpendInfoFragment_MembersInjector implements MembersInjector<SubscriptionDotPlanExpendInfoFragment> {
  private final Provider<PackageExpendInfoPresenter> presenterProvider;

  public SubscriptionDotPlanExpendInfoFragment_MembersInjector(Provider<PackageExpendInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubscriptionDotPlanExpendInfoFragment> create(Provider<PackageExpendInfoPresenter> presenterProvider) {
    return new SubscriptionDotPlanExpendInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubscriptionDotPlanExpendInfoFragment instance) {
    // Resolution happens here, not at construction, so the provider's binding chooses the instance
    // per call.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SubscriptionDotPlanExpendInfoFragment instance, PackageExpendInfoPresenter presenter) {
    // Direct assignment, which requires the fragment's presenter field to be non-private.
    instance.presenter = presenter;
  }
}

/*
 * Dagger members injector for SubscriptionDotPlanFragment: each injectMembers call takes a
 * DotPlanListPresenter from the stored provider and writes it into the fragment's presenter field.
 */
package com.teltero.subscription.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.DotPlanListPresenter;

public final class SubscriptionDotPlanFragment_MembersInjector implements MembersInjector<SubscriptionDotPlanFragment> {
  private final Provider<DotPlanListPresenter> presenterProvider;

  public SubscriptionDotPlanFragment_MembersInjector(Provider<DotPlanListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubscriptionDotPlanFragment> create(Provider<DotPlanListPresenter> presenterProvider) {
    return new SubscriptionDotPlanFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubscriptionDotPlanFragment instance) {
    // Re-running injection fetches again and replaces the presenter already held.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SubscriptionDotPlanFragment instance, DotPlanListPresenter presenter) {
    // Static so the field can be set with any presenter, injector or not.
    instance.presenter = presenter;
  }
}

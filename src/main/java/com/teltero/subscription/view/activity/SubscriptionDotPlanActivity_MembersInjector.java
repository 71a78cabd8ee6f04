/*
 * Dagger members injector for SubscriptionDotPlanActivity: each injectMembers call pulls a
 * DotPlanPresenter from the stored provider and writes it into the activity's presenter field.
 */
package com.teltero.subscription.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.DotPlanPresenter;

public final class SubscriptionDotPlanActivity_MembersInjector implements MembersInjector<SubscriptionDotPlanActivity> {
  private final Provider<DotPlanPresenter> presenterProvider;

  public SubscriptionDotPlanActivity_MembersInjector(Provider<DotPlanPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubscriptionDotPlanActivity> create(Provider<DotPlanPresenter> presenterProvider) {
    return new SubscriptionDotPlanActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubscriptionDotPlanActivity instance) {
    // Calling this again assigns whatever the provider returns next, replacing the previous
    // presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SubscriptionDotPlanActivity instance, DotPlanPresenter presenter) {
    // Static so the write can also be done without an injector instance.
    instance.presenter = presenter;
  }
}

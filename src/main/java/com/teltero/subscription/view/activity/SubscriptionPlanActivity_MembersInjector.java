/*
 * Dagger members injector for SubscriptionPlanActivity: each injectMembers call gets a
 * PlanPresenter from the stored provider and writes it into the activity's presenter field.
 */
package com.teltero.subscription.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenters.PlanPresenter;

public final class SubscriptionPlanActivity_MembersInjector implements MembersInjector<SubscriptionPlanActivity> {
  private final Provider<PlanPresenter> presenterProvider;

  public SubscriptionPlanActivity_MembersInjector(Provider<PlanPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubscriptionPlanActivity> create(Provider<PlanPresenter> presenterProvider) {
    return new SubscriptionPlanActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubscriptionPlanActivity instance) {
    // Repeated calls fetch again and overwrite the presenter already set.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SubscriptionPlanActivity instance, PlanPresenter presenter) {
    // Static, so the field can be set with any presenter without building an injector.
    instance.presenter = presenter;
  }
}

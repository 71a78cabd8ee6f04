/*
 * Dagger members injector for SubscriptionPlanFragment: it stores a PlanListPresenter provider and
 * sets the fragment's presenter field from it whenever injectMembers runs.
 */
package com.teltero.subscription.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.PlanListPresenter;

public final class SubscriptionPlanFragment_MembersInjector implements MembersInjector<SubscriptionPlanFragment> {
  private final Provider<PlanListPresenter> presenterProvider;

  public SubscriptionPlanFragment_MembersInjector(Provider<PlanListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubscriptionPlanFragment> create(Provider<PlanListPresenter> presenterProvider) {
    return new SubscriptionPlanFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubscriptionPlanFragment instance) {
    // The provider is read only here, so it need not be resolvable when the injector is built.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SubscriptionPlanFragment instance, PlanListPresenter presenter) {
    // Writes the field directly, so it must not be private.
    instance.presenter = presenter;
  }
}

/*
 * Dagger members injector for SubscriptionDotRechargeActivity: it stores a DotRechargePresenter
 * provider and, whenever injectMembers runs, sets the activity's presenter field from it through
 * injectPresenter.
 */
package com.teltero.subscription.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.DotRechargePresenter;

public final class SubscriptionDotRechargeActivity_MembersInjector implements MembersInjector<SubscriptionDotRechargeActivity> {
  private final Provider<DotRechargePresenter> presenterProvider;

  public SubscriptionDotRechargeActivity_MembersInjector(Provider<DotRechargePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<SubscriptionDotRechargeActivity> create(Provider<DotRechargePresenter> presenterProvider) {
    return new SubscriptionDotRechargeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubscriptionDotRechargeActivity instance) {
    // The provider is only consulted here, so it need not be ready when the injector is created.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SubscriptionDotRechargeActivity instance, DotRechargePresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Dagger members injector for SubscriptionRechargeActivity: it keeps a
 * SubscriptionRechargeActPresenter provider, and each injectMembers call fetches a presenter and
 * assigns it through the static injectPresenter.
 */
package com.teltero.subscription.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.SubscriptionRechargeActPresenter;

public final class SubscriptionRechargeActivity_MembersInjector implements MembersInjector<SubscriptionRechargeActivity> {
  private final Provider<SubscriptionRechargeActPresenter> presenterProvider;

  public SubscriptionRechargeActivity_MembersInjector(Provider<SubscriptionRechargeActPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubscriptionRechargeActivity> create(Provider<SubscriptionRechargeActPresenter> presenterProvider) {
    return new SubscriptionRechargeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubscriptionRechargeActivity instance) {
    // The provider is read only at this point, so creating the injector does not resolve the
    // presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SubscriptionRechargeActivity instance, SubscriptionRechargeActPresenter presenter) {
    // A direct field write from this class, which requires the field to be non-private.
    instance.presenter = presenter;
  }
}

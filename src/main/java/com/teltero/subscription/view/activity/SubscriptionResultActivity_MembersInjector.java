/*
 * Dagger members injector for SubscriptionResultActivity. It holds a
 * SubscriptionResultActPresenter provider and, whenever injectMembers runs, takes a presenter from
 * it and stores it in the activity's presenter field.
 */
package com.teltero.subscription.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.SubscriptionResultActPresenter;

public final class SubscriptionResultActivity_MembersInjector implements MembersInjector<SubscriptionResultActivity> {
  private final Provider<SubscriptionResultActPresenter> presenterProvider;

  public SubscriptionResultActivity_MembersInjector(Provider<SubscriptionResultActPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubscriptionResultActivity> create(Provider<SubscriptionResultActPresenter> presenterProvider) {
    return new SubscriptionResultActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubscriptionResultActivity instance) {
    // Each call consults the provider anew, so a second injection can swap the presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SubscriptionResultActivity instance, SubscriptionResultActPresenter presenter) {
    // Static, so the field can be set without an injector instance.
    instance.presenter = presenter;
  }
}

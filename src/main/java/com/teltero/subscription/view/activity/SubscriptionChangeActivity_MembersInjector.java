/*
 * Dagger members injector for SubscriptionChangeActivity: it holds a ChangePresenter provider and,
 * on each injectMembers call, takes a presenter from it and assigns it through the static
 * injectPresenter.
 */
package com.teltero.subscription.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.ChangePresenter;

public final class SubscriptionChangeActivity_MembersInjector implements MembersInjector<SubscriptionChangeActivity> {
  private final Provider<ChangePresenter> presenterProvider;

  public SubscriptionChangeActivity_MembersInjector(Provider<ChangePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubscriptionChangeActivity> create(Provider<ChangePresenter> presenterProvider) {
    return new SubscriptionChangeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubscriptionChangeActivity instance) {
    // The provider is asked at injection time, not at construction, so its binding decides which
    // instance each call gets.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SubscriptionChangeActivity instance, ChangePresenter presenter) {
    // A direct field write from another class, so the field cannot be private.
    instance.presenter = presenter;
  }
}

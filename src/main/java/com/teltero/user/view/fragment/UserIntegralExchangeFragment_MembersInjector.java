/*
 * Supplies a UserIntegralExchangeFragment with its presenter: the injector holds a provider of
 * UserIntegralExchangePresenter and, on each injectMembers call, takes one presenter from it and
 * sets the fragment's field through injectPresenter.
 */
package com.teltero.user.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenters.UserIntegralExchangePresenter;

public final class UserIntegralExchangeFragment_MembersInjector implements MembersInjector<UserIntegralExchangeFragment> {
  private final Provider<UserIntegralExchangePresenter> presenterProvider;

  public UserIntegralExchangeFragment_MembersInjector(Provider<UserIntegralExchangePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same as the constructor; nothing is read from the provider until a fragment is injected.
   */
  public static MembersInjector<UserIntegralExchangeFragment> create(Provider<UserIntegralExchangePresenter> presenterProvider) {
    return new UserIntegralExchangeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserIntegralExchangeFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UserIntegralExchangeFragment instance, UserIntegralExchangePresenter presenter) {
    instance.presenter = presenter;
  }
}

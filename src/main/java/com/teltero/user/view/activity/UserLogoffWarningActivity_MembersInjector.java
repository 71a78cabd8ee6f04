/*
 * Hands a UserLogoffWarningActivity its UserLogoffWarningPresenter: the injector keeps a provider,
 * and injectMembers pulls one presenter from it and stores it via injectPresenter.
 */
package com.teltero.user.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenters.UserLogoffWarningPresenter;

public final class UserLogoffWarningActivity_MembersInjector implements MembersInjector<UserLogoffWarningActivity> {
  private final Provider<UserLogoffWarningPresenter> presenterProvider;

  public UserLogoffWarningActivity_MembersInjector(Provider<UserLogoffWarningPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserLogoffWarningActivity> create(Provider<UserLogoffWarningPresenter> presenterProvider) {
    return new UserLogoffWarningActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserLogoffWarningActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Usable on its own with a presenter built elsewhere; the assignment needs the activity's
   * presenter field to be visible in this package.
   */
  public static void injectPresenter(UserLogoffWarningActivity instance, UserLogoffWarningPresenter presenter) {
    instance.presenter = presenter;
  }
}

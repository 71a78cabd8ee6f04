/*
 * Gives a UserNotificationActivity its presenter: create or the constructor stores a provider of
 * UserNotificationPresenter, and injectMembers reads one from it and assigns it to the activity.
 */
package com.teltero.user.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.UserNotificationPresenter;

public final class UserNotificationActivity_MembersInjector implements MembersInjector<UserNotificationActivity> {
  private final Provider<UserNotificationPresenter> presenterProvider;

  public UserNotificationActivity_MembersInjector(Provider<UserNotificationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserNotificationActivity> create(Provider<UserNotificationPresenter> presenterProvider) {
    return new UserNotificationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserNotificationActivity instance) {
    // The presenter is read from the provider at injection time, so the activity gets whatever the
    // provider returns then, null included.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UserNotificationActivity instance, UserNotificationPresenter presenter) {
    instance.presenter = presenter;
  }
}

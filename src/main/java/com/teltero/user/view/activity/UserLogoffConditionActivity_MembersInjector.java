/*
 * Supplies a UserLogoffConditionActivity with its presenter: injectMembers gets a
 * UserLogoffConditionPresenter from the provider given to create or the constructor and assigns it
 * through injectPresenter.
 */
package com.teltero.user.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.UserLogoffConditionPresenter;

public final class UserLogoffConditionActivity_MembersInjector implements MembersInjector<UserLogoffConditionActivity> {
  private final Provider<UserLogoffConditionPresenter> presenterProvider;

  public UserLogoffConditionActivity_MembersInjector(Provider<UserLogoffConditionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserLogoffConditionActivity> create(Provider<UserLogoffConditionPresenter> presenterProvider) {
    return new UserLogoffConditionActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserLogoffConditionActivity instance) {
    // Calling it twice asks the provider twice, and the second presenter overwrites the first in
    // the activity's field.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UserLogoffConditionActivity instance, UserLogoffConditionPresenter presenter) {
    instance.presenter = presenter;
  }
}

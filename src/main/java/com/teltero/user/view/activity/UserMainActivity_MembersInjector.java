/*
 * Injects a UserMainPresenter from the held provider into the presenter field of a
 * UserMainActivity, one provider call per injectMembers call.
 */
package com.teltero.user.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.UserMainPresenter;

public final class UserMainActivity_MembersInjector implements MembersInjector<UserMainActivity> {
  private final Provider<UserMainPresenter> presenterProvider;

  public UserMainActivity_MembersInjector(Provider<UserMainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserMainActivity> create(Provider<UserMainPresenter> presenterProvider) {
    return new UserMainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserMainActivity instance) {
    // The activity is not checked for null; a null instance fails in injectPresenter when the
    // field is written.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UserMainActivity instance, UserMainPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Wires a UserProfilePresenter into a UserProfileActivity: the provider kept by the injector is
 * asked for one presenter per injectMembers call, and injectPresenter stores it.
 */
package com.teltero.user.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.UserProfilePresenter;

public final class UserProfileActivity_MembersInjector implements MembersInjector<UserProfileActivity> {
  private final Provider<UserProfilePresenter> presenterProvider;

  public UserProfileActivity_MembersInjector(Provider<UserProfilePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserProfileActivity> create(Provider<UserProfilePresenter> presenterProvider) {
    return new UserProfileActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserProfileActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UserProfileActivity instance, UserProfilePresenter presenter) {
    // Writes straight into the activity, which only compiles because its presenter field is not
    // private.
    instance.presenter = presenter;
  }
}

/*
 * Wires a UserInviteActivity to its UserInvitePresenter: the constructor keeps a provider, and
 * injectMembers reads one presenter from it and stores it in the activity.
 */
package com.teltero.user.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.UserInvitePresenter;

public final class UserInviteActivity_MembersInjector implements MembersInjector<UserInviteActivity> {
  private final Provider<UserInvitePresenter> presenterProvider;

  public UserInviteActivity_MembersInjector(Provider<UserInvitePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserInviteActivity> create(Provider<UserInvitePresenter> presenterProvider) {
    return new UserInviteActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserInviteActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Only this method writes the field here; until it runs, the activity holds no presenter from
   * this injector.
   */
  public static void injectPresenter(UserInviteActivity instance, UserInvitePresenter presenter) {
    instance.presenter = presenter;
  }
}

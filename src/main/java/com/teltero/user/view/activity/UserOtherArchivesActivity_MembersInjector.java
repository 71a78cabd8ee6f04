/*
 * Fills the presenter field of a UserOtherArchivesActivity with a UserOtherArchivesPresenter from
 * its provider each time injectMembers runs; injectPresenter performs the assignment.
 */
package com.teltero.user.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.UserOtherArchivesPresenter;

public final class UserOtherArchivesActivity_MembersInjector implements MembersInjector<UserOtherArchivesActivity> {
  /**
   * Set once in the constructor and final, so every injection by this injector draws from the same
   * provider, whichever activity it is given.
   */
  private final Provider<UserOtherArchivesPresenter> presenterProvider;

  public UserOtherArchivesActivity_MembersInjector(Provider<UserOtherArchivesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserOtherArchivesActivity> create(Provider<UserOtherArchivesPresenter> presenterProvider) {
    return new UserOtherArchivesActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserOtherArchivesActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UserOtherArchivesActivity instance, UserOtherArchivesPresenter presenter) {
    instance.presenter = presenter;
  }
}

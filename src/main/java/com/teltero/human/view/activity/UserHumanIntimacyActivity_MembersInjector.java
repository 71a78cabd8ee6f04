/*
 * Sets a UserHumanIntimacyActivity's presenter: injectMembers fetches a UserHumanIntimacyPresenter
 * from the stored Provider and hands it to the static injectPresenter.
 */
package com.teltero.human.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.UserHumanIntimacyPresenter;

public final class UserHumanIntimacyActivity_MembersInjector implements MembersInjector<UserHumanIntimacyActivity> {
  /**
   * Kept as given, and presenters come from it only on injection.
   */
  private final Provider<UserHumanIntimacyPresenter> presenterProvider;

  public UserHumanIntimacyActivity_MembersInjector(Provider<UserHumanIntimacyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserHumanIntimacyActivity> create(Provider<UserHumanIntimacyPresenter> presenterProvider) {
    return new UserHumanIntimacyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserHumanIntimacyActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UserHumanIntimacyActivity instance, UserHumanIntimacyPresenter presenter) {
    // A plain field write with no null check, so calling it again simply replaces the earlier
    // presenter.
    instance.presenter = presenter;
  }
}

/*
 * Assigns a UserHumanArchivesPresenter to a UserHumanArchivesActivity: injectMembers asks the
 * Provider kept by the constructor for a presenter and stores it via injectPresenter.
 */
package com.teltero.human.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.UserHumanArchivesPresenter;

public final class UserHumanArchivesActivity_MembersInjector implements MembersInjector<UserHumanArchivesActivity> {
  private final Provider<UserHumanArchivesPresenter> presenterProvider;

  public UserHumanArchivesActivity_MembersInjector(Provider<UserHumanArchivesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserHumanArchivesActivity> create(Provider<UserHumanArchivesPresenter> presenterProvider) {
    return new UserHumanArchivesActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserHumanArchivesActivity instance) {
    // Each injection asks the provider again, so whether activities share a presenter depends on
    // how that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UserHumanArchivesActivity instance, UserHumanArchivesPresenter presenter) {
    instance.presenter = presenter;
  }
}

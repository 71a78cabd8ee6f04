/*
 * Dagger MembersInjector for UserHumanPostArchivesFrg that fills its presenter field with a
 * PostArchivesPresenter. The constructor or create keeps the Provider, and injectMembers takes one
 * presenter from it and writes the field through the static injectPresenter.
 */
package com.teltero.human.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.PostArchivesPresenter;

public final class UserHumanPostArchivesFrg_MembersInjector implements MembersInjector<UserHumanPostArchivesFrg> {
  private final Provider<PostArchivesPresenter> presenterProvider;

  public UserHumanPostArchivesFrg_MembersInjector(Provider<PostArchivesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserHumanPostArchivesFrg> create(Provider<PostArchivesPresenter> presenterProvider) {
    return new UserHumanPostArchivesFrg_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserHumanPostArchivesFrg instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Callers may use this directly to put a given presenter, for example a test double, on the
   * fragment without any provider.
   */
  public static void injectPresenter(UserHumanPostArchivesFrg instance, PostArchivesPresenter presenter) {
    instance.presenter = presenter;
  }
}

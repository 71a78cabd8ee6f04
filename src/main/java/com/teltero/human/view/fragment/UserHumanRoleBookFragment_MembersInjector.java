/*
 * Fills the presenter field of a UserHumanRoleBookFragment with a RoleBookPresenter under Dagger's
 * MembersInjector contract. The provider passed in is kept, and each injectMembers call takes a
 * presenter from it and assigns it through the static injectPresenter.
 */
package com.teltero.human.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.RoleBookPresenter;

public final class UserHumanRoleBookFragment_MembersInjector implements MembersInjector<UserHumanRoleBookFragment> {
  private final Provider<RoleBookPresenter> presenterProvider;

  public UserHumanRoleBookFragment_MembersInjector(Provider<RoleBookPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserHumanRoleBookFragment> create(Provider<RoleBookPresenter> presenterProvider) {
    return new UserHumanRoleBookFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserHumanRoleBookFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field write with no check, so a null presenter is stored as given.
   */
  public static void injectPresenter(UserHumanRoleBookFragment instance, RoleBookPresenter presenter) {
    instance.presenter = presenter;
  }
}

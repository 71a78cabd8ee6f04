/*
 * Sets the presenter field of a UserHumanDetailsArchivesFrg through Dagger's MembersInjector
 * contract. injectMembers asks the held Provider for a presenter and hands it to the static
 * injectPresenter, which writes the field directly, so that field must not be private.
 */
package com.teltero.human.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.UserHumanPresenter;

public final class UserHumanDetailsArchivesFrg_MembersInjector implements MembersInjector<UserHumanDetailsArchivesFrg> {
  private final Provider<UserHumanPresenter> presenterProvider;

  public UserHumanDetailsArchivesFrg_MembersInjector(Provider<UserHumanPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserHumanDetailsArchivesFrg> create(Provider<UserHumanPresenter> presenterProvider) {
    return new UserHumanDetailsArchivesFrg_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserHumanDetailsArchivesFrg instance) {
    // Each call asks the provider again, so whether a fragment gets a shared presenter depends on
    // the binding's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UserHumanDetailsArchivesFrg instance, UserHumanPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Supplies a UserMainMineFragment with a UserMainMinePresenter: injectMembers asks the provider
 * the injector was built with for one presenter and assigns it through injectPresenter.
 */
package com.teltero.user.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.UserMainMinePresenter;

public final class UserMainMineFragment_MembersInjector implements MembersInjector<UserMainMineFragment> {
  private final Provider<UserMainMinePresenter> presenterProvider;

  /**
   * Only stores the provider; the provider is first asked for a presenter when injectMembers runs.
   */
  public UserMainMineFragment_MembersInjector(Provider<UserMainMinePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserMainMineFragment> create(Provider<UserMainMinePresenter> presenterProvider) {
    return new UserMainMineFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserMainMineFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UserMainMineFragment instance, UserMainMinePresenter presenter) {
    instance.presenter = presenter;
  }
}

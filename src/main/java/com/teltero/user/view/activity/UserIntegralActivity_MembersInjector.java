/*
 * Injects a UserIntegralPresenter, taken from the provider it holds, into the presenter field of a
 * UserIntegralActivity each time injectMembers runs.
 */
package com.teltero.user.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenters.UserIntegralPresenter;

public final class UserIntegralActivity_MembersInjector implements MembersInjector<UserIntegralActivity> {
  /**
   * Kept rather than a presenter, so the presenter is only obtained when injection happens, not
   * when the injector is built.
   */
  private final Provider<UserIntegralPresenter> presenterProvider;

  public UserIntegralActivity_MembersInjector(Provider<UserIntegralPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserIntegralActivity> create(Provider<UserIntegralPresenter> presenterProvider) {
    return new UserIntegralActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserIntegralActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UserIntegralActivity instance, UserIntegralPresenter presenter) {
    instance.presenter = presenter;
  }
}

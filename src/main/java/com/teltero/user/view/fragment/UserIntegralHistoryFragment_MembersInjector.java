/*
 * Sets the presenter field of a UserIntegralHistoryFragment to a UserIntegralHistoryPresenter read
 * from the held provider whenever injectMembers runs.
 */
package com.teltero.user.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenters.UserIntegralHistoryPresenter;

public final class UserIntegralHistoryFragment_MembersInjector implements MembersInjector<UserIntegralHistoryFragment> {
  private final Provider<UserIntegralHistoryPresenter> presenterProvider;

  public UserIntegralHistoryFragment_MembersInjector(Provider<UserIntegralHistoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserIntegralHistoryFragment> create(Provider<UserIntegralHistoryPresenter> presenterProvider) {
    return new UserIntegralHistoryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserIntegralHistoryFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a presenter obtained elsewhere can be assigned directly; the write needs the
   * fragment's presenter field to be visible in this package and replaces its old value.
   */
  public static void injectPresenter(UserIntegralHistoryFragment instance, UserIntegralHistoryPresenter presenter) {
    instance.presenter = presenter;
  }
}

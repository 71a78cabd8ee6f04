/*
 * Sets the presenter of a UserBlockActivity: the provider passed to the constructor or create is
 * held, and each injectMembers call takes one UserBlockPresenter from it and assigns it.
 */
package com.teltero.user.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.UserBlockPresenter;

public final class UserBlockActivity_MembersInjector implements MembersInjector<UserBlockActivity> {
  private final Provider<UserBlockPresenter> presenterProvider;

  public UserBlockActivity_MembersInjector(Provider<UserBlockPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserBlockActivity> create(Provider<UserBlockPresenter> presenterProvider) {
    return new UserBlockActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserBlockActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can set the field with no provider at all.
   */
  public static void injectPresenter(UserBlockActivity instance, UserBlockPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Sets a UserLogoffVerifyActivity's presenter field to a UserLogoffVerifyPresenter read from the
 * held provider whenever injectMembers is called; injectPresenter does the assignment itself.
 */
package com.teltero.user.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenters.UserLogoffVerifyPresenter;

public final class UserLogoffVerifyActivity_MembersInjector implements MembersInjector<UserLogoffVerifyActivity> {
  private final Provider<UserLogoffVerifyPresenter> presenterProvider;

  public UserLogoffVerifyActivity_MembersInjector(Provider<UserLogoffVerifyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Builds an injector around the provider, the same as calling the constructor; the provider is
   * not asked for anything until injectMembers runs.
   */
  public static MembersInjector<UserLogoffVerifyActivity> create(Provider<UserLogoffVerifyPresenter> presenterProvider) {
    return new UserLogoffVerifyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserLogoffVerifyActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UserLogoffVerifyActivity instance, UserLogoffVerifyPresenter presenter) {
    instance.presenter = presenter;
  }
}

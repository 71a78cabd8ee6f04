/*
 * Gives a LoginMainHomeActivity its LoginMainHomePresenter under Dagger's MembersInjector
 * contract. injectMembers gets a presenter from the held Provider and writes it through the static
 * injectPresenter, which sets the activity's field directly.
 */
package com.teltero.login.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.LoginMainHomePresenter;

public final class LoginMainHomeActivity_MembersInjector implements MembersInjector<LoginMainHomeActivity> {
  private final Provider<LoginMainHomePresenter> presenterProvider;

  public LoginMainHomeActivity_MembersInjector(Provider<LoginMainHomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginMainHomeActivity> create(Provider<LoginMainHomePresenter> presenterProvider) {
    return new LoginMainHomeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginMainHomeActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct assignment, so the target field cannot be private.
   */
  public static void injectPresenter(LoginMainHomeActivity instance, LoginMainHomePresenter presenter) {
    instance.presenter = presenter;
  }
}

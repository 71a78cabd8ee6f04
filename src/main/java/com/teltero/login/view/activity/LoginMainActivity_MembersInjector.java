/*
 * Dagger MembersInjector that fills the presenter field of a LoginMainActivity with a
 * LoginMainActPresenter. The Provider is kept from construction, and each injectMembers call takes
 * a presenter from it and assigns it through the static injectPresenter.
 */
package com.teltero.login.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenters.LoginMainActPresenter;

public final class LoginMainActivity_MembersInjector implements MembersInjector<LoginMainActivity> {
  private final Provider<LoginMainActPresenter> presenterProvider;

  public LoginMainActivity_MembersInjector(Provider<LoginMainActPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginMainActivity> create(Provider<LoginMainActPresenter> presenterProvider) {
    return new LoginMainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginMainActivity instance) {
    // Calling this again asks the provider again and overwrites the earlier presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LoginMainActivity instance, LoginMainActPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Dagger MembersInjector that assigns a GuideRoleGenderPresenter to a GuideHomeRoleGenderActivity.
 * The constructor or create stores the Provider, and injectMembers takes one presenter from it and
 * writes it into the activity through the static injectPresenter.
 */
package com.teltero.login.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.GuideRoleGenderPresenter;

public final class GuideHomeRoleGenderActivity_MembersInjector implements MembersInjector<GuideHomeRoleGenderActivity> {
  private final Provider<GuideRoleGenderPresenter> presenterProvider;

  public GuideHomeRoleGenderActivity_MembersInjector(Provider<GuideRoleGenderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GuideHomeRoleGenderActivity> create(Provider<GuideRoleGenderPresenter> presenterProvider) {
    return new GuideHomeRoleGenderActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GuideHomeRoleGenderActivity instance) {
    // Whether this presenter is shared with other screens depends only on how the provider is
    // scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GuideHomeRoleGenderActivity instance, GuideRoleGenderPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Puts a GuideHomeRoleTypePresenter on a GuideHomeRoleTypeActivity under Dagger's MembersInjector
 * contract. injectMembers pulls a presenter from the stored Provider and hands it to the static
 * injectPresenter, which sets the activity's presenter field directly.
 */
package com.teltero.login.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.GuideHomeRoleTypePresenter;

public final class GuideHomeRoleTypeActivity_MembersInjector implements MembersInjector<GuideHomeRoleTypeActivity> {
  private final Provider<GuideHomeRoleTypePresenter> presenterProvider;

  public GuideHomeRoleTypeActivity_MembersInjector(Provider<GuideHomeRoleTypePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GuideHomeRoleTypeActivity> create(Provider<GuideHomeRoleTypePresenter> presenterProvider) {
    return new GuideHomeRoleTypeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GuideHomeRoleTypeActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Usable on its own to set a chosen presenter; nothing here checks the value for null.
   */
  public static void injectPresenter(GuideHomeRoleTypeActivity instance, GuideHomeRoleTypePresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Dagger MembersInjector that gives a GuideHomeActivity its GuideHomePresenter. injectMembers
 * takes a presenter from the stored Provider and passes it to the static injectPresenter, which
 * assigns the activity's presenter field directly.
 */
package com.teltero.login.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.GuideHomePresenter;

public final class GuideHomeActivity_MembersInjector implements MembersInjector<GuideHomeActivity> {
  private final Provider<GuideHomePresenter> presenterProvider;

  public GuideHomeActivity_MembersInjector(Provider<GuideHomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GuideHomeActivity> create(Provider<GuideHomePresenter> presenterProvider) {
    return new GuideHomeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GuideHomeActivity instance) {
    // A fresh provider lookup on every call; injecting the same activity twice replaces the first
    // presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GuideHomeActivity instance, GuideHomePresenter presenter) {
    instance.presenter = presenter;
  }
}

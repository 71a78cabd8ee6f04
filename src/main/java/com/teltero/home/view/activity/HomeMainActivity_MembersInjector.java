/*
 * Puts a HomeMainPresenter into the activity's presenter field. The injector keeps the Provider it
 * was created with, and each injectMembers call takes one presenter from it and assigns it through
 * the static injectPresenter.
 */
package com.teltero.home.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.HomeMainPresenter;

public final class HomeMainActivity_MembersInjector implements MembersInjector<HomeMainActivity> {
  private final Provider<HomeMainPresenter> presenterProvider;

  public HomeMainActivity_MembersInjector(Provider<HomeMainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeMainActivity> create(Provider<HomeMainPresenter> presenterProvider) {
    return new HomeMainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeMainActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Being static, it can set the field with a presenter obtained elsewhere, without a provider.
   */
  public static void injectPresenter(HomeMainActivity instance, HomeMainPresenter presenter) {
    instance.presenter = presenter;
  }
}

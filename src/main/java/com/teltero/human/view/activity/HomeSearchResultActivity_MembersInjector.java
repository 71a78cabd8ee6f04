/*
 * Injects a HomeSearchResultActivity: the Provider kept by the constructor is read in
 * injectMembers, and the presenter it returns is written into the activity through the static
 * injectPresenter.
 */
package com.teltero.human.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.HomeSearchResultActPresenter;

public final class HomeSearchResultActivity_MembersInjector implements MembersInjector<HomeSearchResultActivity> {
  /**
   * The provider is kept rather than a presenter, so no presenter exists until injectMembers first
   * runs.
   */
  private final Provider<HomeSearchResultActPresenter> presenterProvider;

  public HomeSearchResultActivity_MembersInjector(Provider<HomeSearchResultActPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeSearchResultActivity> create(Provider<HomeSearchResultActPresenter> presenterProvider) {
    return new HomeSearchResultActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeSearchResultActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HomeSearchResultActivity instance, HomeSearchResultActPresenter presenter) {
    instance.presenter = presenter;
  }
}

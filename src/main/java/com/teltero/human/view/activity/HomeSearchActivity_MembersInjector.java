/*
 * Supplies a HomeSearchActivity with its HomeSearchActPresenter: create or the constructor stores
 * a Provider, and each injectMembers call fetches from it and assigns the result through
 * injectPresenter.
 */
package com.teltero.human.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.HomeSearchActPresenter;

public final class HomeSearchActivity_MembersInjector implements MembersInjector<HomeSearchActivity> {
  private final Provider<HomeSearchActPresenter> presenterProvider;

  public HomeSearchActivity_MembersInjector(Provider<HomeSearchActPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeSearchActivity> create(Provider<HomeSearchActPresenter> presenterProvider) {
    return new HomeSearchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeSearchActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HomeSearchActivity instance, HomeSearchActPresenter presenter) {
    // A direct field write, so the activity's presenter field must stay non-private for this class
    // to reach it.
    instance.presenter = presenter;
  }
}

/*
 * Injects a HomeSearchFragment: injectMembers draws a HomeSearchPresenter from the Provider held
 * since construction and stores it in the fragment through injectPresenter.
 */
package com.teltero.human.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenters.HomeSearchPresenter;

public final class HomeSearchFragment_MembersInjector implements MembersInjector<HomeSearchFragment> {
  private final Provider<HomeSearchPresenter> presenterProvider;

  public HomeSearchFragment_MembersInjector(Provider<HomeSearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeSearchFragment> create(Provider<HomeSearchPresenter> presenterProvider) {
    return new HomeSearchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeSearchFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HomeSearchFragment instance, HomeSearchPresenter presenter) {
    // The fragment's presenter field is written directly, so it must stay reachable from this
    // package.
    instance.presenter = presenter;
  }
}

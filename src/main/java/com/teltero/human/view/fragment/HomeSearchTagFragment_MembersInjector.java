/*
 * Gives a HomeSearchTagFragment its HomeSearchTagPresenter: the constructor keeps a Provider, and
 * injectMembers fetches from it on each call and delegates the assignment to injectPresenter.
 */
package com.teltero.human.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenters.HomeSearchTagPresenter;

public final class HomeSearchTagFragment_MembersInjector implements MembersInjector<HomeSearchTagFragment> {
  private final Provider<HomeSearchTagPresenter> presenterProvider;

  public HomeSearchTagFragment_MembersInjector(Provider<HomeSearchTagPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * A static factory that just calls the constructor, returning a fresh injector each time.
   */
  public static MembersInjector<HomeSearchTagFragment> create(Provider<HomeSearchTagPresenter> presenterProvider) {
    return new HomeSearchTagFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeSearchTagFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HomeSearchTagFragment instance, HomeSearchTagPresenter presenter) {
    instance.presenter = presenter;
  }
}

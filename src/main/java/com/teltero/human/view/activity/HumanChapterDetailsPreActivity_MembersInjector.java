/*
 * Wires a HumanChapterDetailsPrePresenter into a HumanChapterDetailsPreActivity: the constructor
 * keeps a Provider, and injectMembers fetches a presenter from it and stores it in the activity
 * via injectPresenter.
 */
package com.teltero.human.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.HumanChapterDetailsPrePresenter;

public final class HumanChapterDetailsPreActivity_MembersInjector implements MembersInjector<HumanChapterDetailsPreActivity> {
  private final Provider<HumanChapterDetailsPrePresenter> presenterProvider;

  public HumanChapterDetailsPreActivity_MembersInjector(Provider<HumanChapterDetailsPrePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * A static factory that simply calls the constructor, so each call returns a new injector around
   * the given provider.
   */
  public static MembersInjector<HumanChapterDetailsPreActivity> create(Provider<HumanChapterDetailsPrePresenter> presenterProvider) {
    return new HumanChapterDetailsPreActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HumanChapterDetailsPreActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HumanChapterDetailsPreActivity instance, HumanChapterDetailsPrePresenter presenter) {
    instance.presenter = presenter;
  }
}

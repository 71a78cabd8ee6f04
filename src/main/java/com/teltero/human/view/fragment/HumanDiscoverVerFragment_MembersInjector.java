/*
 * Fills a HumanDiscoverVerFragment's presenter field: injectMembers takes a
 * HumanDiscoverVerPresenter from the Provider given at construction and hands it to
 * injectPresenter.
 */
package com.teltero.human.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.HumanDiscoverVerPresenter;

public final class HumanDiscoverVerFragment_MembersInjector implements MembersInjector<HumanDiscoverVerFragment> {
  private final Provider<HumanDiscoverVerPresenter> presenterProvider;

  public HumanDiscoverVerFragment_MembersInjector(Provider<HumanDiscoverVerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HumanDiscoverVerFragment> create(Provider<HumanDiscoverVerPresenter> presenterProvider) {
    return new HumanDiscoverVerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HumanDiscoverVerFragment instance) {
    // The provider is consulted per call, so sharing a presenter across fragments depends on that
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HumanDiscoverVerFragment instance, HumanDiscoverVerPresenter presenter) {
    // A direct field write, so the presenter field cannot be private.
    instance.presenter = presenter;
  }
}

/*
 * Gives a HumanSearchActivity its HumanSearchPresenter: the stored Provider is read in
 * injectMembers, and injectPresenter performs the field assignment.
 */
package com.teltero.human.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.HumanSearchPresenter;

public final class HumanSearchActivity_MembersInjector implements MembersInjector<HumanSearchActivity> {
  private final Provider<HumanSearchPresenter> presenterProvider;

  public HumanSearchActivity_MembersInjector(Provider<HumanSearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HumanSearchActivity> create(Provider<HumanSearchPresenter> presenterProvider) {
    return new HumanSearchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HumanSearchActivity instance) {
    // The presenter is fetched at injection time, not at construction, so the provider is only
    // consulted when an activity is injected.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HumanSearchActivity instance, HumanSearchPresenter presenter) {
    instance.presenter = presenter;
  }
}

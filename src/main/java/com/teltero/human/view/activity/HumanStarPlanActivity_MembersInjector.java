/*
 * Injects a HumanStarPlanActivity: injectMembers pulls a HumanStarPlanPresenter from its Provider
 * and passes both to injectPresenter, which sets the activity's field.
 */
package com.teltero.human.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.HumanStarPlanPresenter;

public final class HumanStarPlanActivity_MembersInjector implements MembersInjector<HumanStarPlanActivity> {
  private final Provider<HumanStarPlanPresenter> presenterProvider;

  public HumanStarPlanActivity_MembersInjector(Provider<HumanStarPlanPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HumanStarPlanActivity> create(Provider<HumanStarPlanPresenter> presenterProvider) {
    return new HumanStarPlanActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HumanStarPlanActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static and independent of the provider, so a presenter obtained some other way can be placed
   * into the activity directly.
   */
  public static void injectPresenter(HumanStarPlanActivity instance, HumanStarPlanPresenter presenter) {
    instance.presenter = presenter;
  }
}

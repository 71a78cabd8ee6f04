/*
 * Sets the presenter of a HumanCultivateActivity from a Provider: injectMembers fetches a
 * HumanCultivatePresenter and hands it to injectPresenter for the field assignment.
 */
package com.teltero.human.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.HumanCultivatePresenter;

public final class HumanCultivateActivity_MembersInjector implements MembersInjector<HumanCultivateActivity> {
  private final Provider<HumanCultivatePresenter> presenterProvider;

  public HumanCultivateActivity_MembersInjector(Provider<HumanCultivatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HumanCultivateActivity> create(Provider<HumanCultivatePresenter> presenterProvider) {
    return new HumanCultivateActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HumanCultivateActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null presenter from the provider is stored
   * as it is.
   */
  public static void injectPresenter(HumanCultivateActivity instance, HumanCultivatePresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Fills a HumanMaskActivity's presenter field: injectMembers obtains a HumanMaskPresenter from the
 * Provider given at construction and hands it to injectPresenter.
 */
package com.teltero.human.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.HumanMaskPresenter;

public final class HumanMaskActivity_MembersInjector implements MembersInjector<HumanMaskActivity> {
  private final Provider<HumanMaskPresenter> presenterProvider;

  public HumanMaskActivity_MembersInjector(Provider<HumanMaskPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Equivalent to calling the constructor, and nothing is cached.
   */
  public static MembersInjector<HumanMaskActivity> create(Provider<HumanMaskPresenter> presenterProvider) {
    return new HumanMaskActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HumanMaskActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so the activity's presenter must not be private.
   */
  public static void injectPresenter(HumanMaskActivity instance, HumanMaskPresenter presenter) {
    instance.presenter = presenter;
  }
}

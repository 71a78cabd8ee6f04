/*
 * Injects a HumanFetterActivity: injectMembers draws a HumanFetterPresenter from the stored
 * Provider and writes it into the activity through the static injectPresenter.
 */
package com.teltero.human.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.HumanFetterPresenter;

public final class HumanFetterActivity_MembersInjector implements MembersInjector<HumanFetterActivity> {
  /**
   * Stored at construction and read only inside injectMembers.
   */
  private final Provider<HumanFetterPresenter> presenterProvider;

  public HumanFetterActivity_MembersInjector(Provider<HumanFetterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HumanFetterActivity> create(Provider<HumanFetterPresenter> presenterProvider) {
    return new HumanFetterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HumanFetterActivity instance) {
    // Each call asks the provider anew, and any presenter already in the field is replaced.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HumanFetterActivity instance, HumanFetterPresenter presenter) {
    instance.presenter = presenter;
  }
}

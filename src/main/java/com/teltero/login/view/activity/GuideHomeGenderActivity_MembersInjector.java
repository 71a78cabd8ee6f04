/*
 * Gives a GuideHomeGenderActivity its GuideGenderPresenter under Dagger's MembersInjector
 * contract. The Provider kept from the constructor or create is asked once per injectMembers call,
 * and the result goes through the static injectPresenter into the activity's field.
 */
package com.teltero.login.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.GuideGenderPresenter;

public final class GuideHomeGenderActivity_MembersInjector implements MembersInjector<GuideHomeGenderActivity> {
  private final Provider<GuideGenderPresenter> presenterProvider;

  public GuideHomeGenderActivity_MembersInjector(Provider<GuideGenderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GuideHomeGenderActivity> create(Provider<GuideGenderPresenter> presenterProvider) {
    return new GuideHomeGenderActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GuideHomeGenderActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so it has to be visible from this package.
   */
  public static void injectPresenter(GuideHomeGenderActivity instance, GuideGenderPresenter presenter) {
    instance.presenter = presenter;
  }
}

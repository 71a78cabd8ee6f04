/*
 * Assigns a HumanChapterPresenter to a HumanChapterDetailsActivity: injectMembers asks the stored
 * Provider for a presenter and passes it with the activity to injectPresenter, which sets the
 * field.
 */
package com.teltero.human.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.HumanChapterPresenter;

public final class HumanChapterDetailsActivity_MembersInjector implements MembersInjector<HumanChapterDetailsActivity> {
  private final Provider<HumanChapterPresenter> presenterProvider;

  public HumanChapterDetailsActivity_MembersInjector(Provider<HumanChapterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HumanChapterDetailsActivity> create(Provider<HumanChapterPresenter> presenterProvider) {
    return new HumanChapterDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HumanChapterDetailsActivity instance) {
    // Calling this twice asks the provider twice and overwrites the field with the second result.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HumanChapterDetailsActivity instance, HumanChapterPresenter presenter) {
    instance.presenter = presenter;
  }
}

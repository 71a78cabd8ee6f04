/*
 * Dagger injector for CreateAISiyaOverviewActivity: it keeps a provider of
 * CreateAISiyaOverviewActPresenter, and injectMembers takes one from it and sets the activity's
 * presenter field.
 */
package com.teltero.create.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.CreateAISiyaOverviewActPresenter;

public final class CreateAISiyaOverviewActivity_MembersInjector implements MembersInjector<CreateAISiyaOverviewActivity> {
  private final Provider<CreateAISiyaOverviewActPresenter> presenterProvider;

  public CreateAISiyaOverviewActivity_MembersInjector(Provider<CreateAISiyaOverviewActPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateAISiyaOverviewActivity> create(Provider<CreateAISiyaOverviewActPresenter> presenterProvider) {
    return new CreateAISiyaOverviewActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateAISiyaOverviewActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so it can also be called directly with a presenter, bypassing the provider.
   */
  public static void injectPresenter(CreateAISiyaOverviewActivity instance, CreateAISiyaOverviewActPresenter presenter) {
    instance.presenter = presenter;
  }
}

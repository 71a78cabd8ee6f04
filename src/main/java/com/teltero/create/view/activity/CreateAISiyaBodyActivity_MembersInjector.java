/*
 * Dagger injector for CreateAISiyaBodyActivity: on each injectMembers call it takes a presenter
 * from the stored provider and writes it into the activity's presenter field.
 */
package com.teltero.create.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.CreateAISiyaBodyPresenter;

public final class CreateAISiyaBodyActivity_MembersInjector implements MembersInjector<CreateAISiyaBodyActivity> {
  private final Provider<CreateAISiyaBodyPresenter> presenterProvider;

  public CreateAISiyaBodyActivity_MembersInjector(Provider<CreateAISiyaBodyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateAISiyaBodyActivity> create(Provider<CreateAISiyaBodyPresenter> presenterProvider) {
    return new CreateAISiyaBodyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateAISiyaBodyActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so a presenter can be set without a provider; the field write needs the field to be
   * visible from this package.
   */
  public static void injectPresenter(CreateAISiyaBodyActivity instance, CreateAISiyaBodyPresenter presenter) {
    instance.presenter = presenter;
  }
}

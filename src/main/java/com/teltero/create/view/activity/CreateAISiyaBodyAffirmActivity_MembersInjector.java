/*
 * Dagger injector for CreateAISiyaBodyAffirmActivity: it holds a provider of the page's presenter,
 * and injectMembers gets one from it and assigns it to the activity's presenter field.
 */
package com.teltero.create.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.CreateAISiyaBodyAffirmPresenter;

public final class CreateAISiyaBodyAffirmActivity_MembersInjector implements MembersInjector<CreateAISiyaBodyAffirmActivity> {
  private final Provider<CreateAISiyaBodyAffirmPresenter> presenterProvider;

  public CreateAISiyaBodyAffirmActivity_MembersInjector(Provider<CreateAISiyaBodyAffirmPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Factory equivalent to the constructor; the provider is only read later, when injectMembers
   * runs.
   */
  public static MembersInjector<CreateAISiyaBodyAffirmActivity> create(Provider<CreateAISiyaBodyAffirmPresenter> presenterProvider) {
    return new CreateAISiyaBodyAffirmActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateAISiyaBodyAffirmActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CreateAISiyaBodyAffirmActivity instance, CreateAISiyaBodyAffirmPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Dagger injector for CreateAISiyaBodyTrueActivity: it stores a presenter provider, and each
 * injectMembers call takes a presenter from it and puts it in the activity's presenter field.
 */
package com.teltero.create.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.CreateAISiyaBodyTruePresenter;

public final class CreateAISiyaBodyTrueActivity_MembersInjector implements MembersInjector<CreateAISiyaBodyTrueActivity> {
  private final Provider<CreateAISiyaBodyTruePresenter> presenterProvider;

  public CreateAISiyaBodyTrueActivity_MembersInjector(Provider<CreateAISiyaBodyTruePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateAISiyaBodyTrueActivity> create(Provider<CreateAISiyaBodyTruePresenter> presenterProvider) {
    return new CreateAISiyaBodyTrueActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateAISiyaBodyTrueActivity instance) {
    // Whatever the provider returns, including a fresh or a shared instance, goes straight into
    // the field.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CreateAISiyaBodyTrueActivity instance, CreateAISiyaBodyTruePresenter presenter) {
    instance.presenter = presenter;
  }
}

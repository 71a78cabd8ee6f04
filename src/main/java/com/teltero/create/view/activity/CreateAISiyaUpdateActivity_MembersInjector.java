/*
 * Dagger injector for CreateAISiyaUpdateActivity: it holds a presenter provider, and injectMembers
 * asks it for a presenter and assigns the result to the activity's presenter field.
 */
package com.teltero.create.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.CreateAISiyaUpdatePresenter;

public final class CreateAISiyaUpdateActivity_MembersInjector implements MembersInjector<CreateAISiyaUpdateActivity> {
  private final Provider<CreateAISiyaUpdatePresenter> presenterProvider;

  public CreateAISiyaUpdateActivity_MembersInjector(Provider<CreateAISiyaUpdatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateAISiyaUpdateActivity> create(Provider<CreateAISiyaUpdatePresenter> presenterProvider) {
    return new CreateAISiyaUpdateActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateAISiyaUpdateActivity instance) {
    // One call to the provider per injection; the value is stored as returned, without a null
    // check.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CreateAISiyaUpdateActivity instance, CreateAISiyaUpdatePresenter presenter) {
    instance.presenter = presenter;
  }
}

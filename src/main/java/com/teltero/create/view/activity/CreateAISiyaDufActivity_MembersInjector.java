/*
 * Dagger injector for CreateAISiyaDufActivity: each injectMembers call gets a presenter from the
 * stored provider and writes it into the activity's presenter field.
 */
package com.teltero.create.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.CreateAISiyaDufPresenter;

public final class CreateAISiyaDufActivity_MembersInjector implements MembersInjector<CreateAISiyaDufActivity> {
  private final Provider<CreateAISiyaDufPresenter> presenterProvider;

  public CreateAISiyaDufActivity_MembersInjector(Provider<CreateAISiyaDufPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateAISiyaDufActivity> create(Provider<CreateAISiyaDufPresenter> presenterProvider) {
    return new CreateAISiyaDufActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateAISiyaDufActivity instance) {
    // The provider is read here, at injection time, not when the injector is built.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CreateAISiyaDufActivity instance, CreateAISiyaDufPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Dagger injector for CreateResetPostActivity: injectMembers asks the stored provider for a
 * presenter and writes it into the activity's presenter field.
 */
package com.teltero.create.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.CreateResetPostPresenter;

public final class CreateResetPostActivity_MembersInjector implements MembersInjector<CreateResetPostActivity> {
  private final Provider<CreateResetPostPresenter> presenterProvider;

  public CreateResetPostActivity_MembersInjector(Provider<CreateResetPostPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateResetPostActivity> create(Provider<CreateResetPostPresenter> presenterProvider) {
    return new CreateResetPostActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateResetPostActivity instance) {
    // The provider is read only here, once per injection, and its result is stored as returned.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CreateResetPostActivity instance, CreateResetPostPresenter presenter) {
    instance.presenter = presenter;
  }
}

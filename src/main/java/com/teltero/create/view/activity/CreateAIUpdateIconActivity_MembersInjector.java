/*
 * Dagger injector for CreateAIUpdateIconActivity: it keeps a presenter provider, and injectMembers
 * takes a presenter from it and assigns it to the activity's presenter field.
 */
package com.teltero.create.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.CreateAIUpdateIconPresenter;

public final class CreateAIUpdateIconActivity_MembersInjector implements MembersInjector<CreateAIUpdateIconActivity> {
  private final Provider<CreateAIUpdateIconPresenter> presenterProvider;

  public CreateAIUpdateIconActivity_MembersInjector(Provider<CreateAIUpdateIconPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateAIUpdateIconActivity> create(Provider<CreateAIUpdateIconPresenter> presenterProvider) {
    return new CreateAIUpdateIconActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateAIUpdateIconActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Overwrites the field on every call; a second injection replaces the first presenter.
   */
  public static void injectPresenter(CreateAIUpdateIconActivity instance, CreateAIUpdateIconPresenter presenter) {
    instance.presenter = presenter;
  }
}

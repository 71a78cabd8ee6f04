/*
 * Dagger injector that sets the presenter field of CreateAISelectActivity: it keeps a provider,
 * and injectMembers takes one presenter from it and stores it in the activity.
 */
package com.teltero.create.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.CreateAISelectPresenter;

public final class CreateAISelectActivity_MembersInjector implements MembersInjector<CreateAISelectActivity> {
  private final Provider<CreateAISelectPresenter> presenterProvider;

  public CreateAISelectActivity_MembersInjector(Provider<CreateAISelectPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateAISelectActivity> create(Provider<CreateAISelectPresenter> presenterProvider) {
    return new CreateAISelectActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateAISelectActivity instance) {
    // The provider is asked once per injectMembers call, and the result is stored without a null
    // check.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CreateAISelectActivity instance, CreateAISelectPresenter presenter) {
    instance.presenter = presenter;
  }
}

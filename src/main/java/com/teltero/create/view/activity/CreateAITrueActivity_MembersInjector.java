/*
 * Dagger injector for CreateAITrueActivity: each injectMembers call takes a presenter from the
 * stored provider and writes it into the activity's presenter field.
 */
package com.teltero.create.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.CreateAITrueActPresenter;

public final class CreateAITrueActivity_MembersInjector implements MembersInjector<CreateAITrueActivity> {
  private final Provider<CreateAITrueActPresenter> presenterProvider;

  public CreateAITrueActivity_MembersInjector(Provider<CreateAITrueActPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Factory equivalent to the constructor; it only wraps the provider.
   */
  public static MembersInjector<CreateAITrueActivity> create(Provider<CreateAITrueActPresenter> presenterProvider) {
    return new CreateAITrueActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateAITrueActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CreateAITrueActivity instance, CreateAITrueActPresenter presenter) {
    instance.presenter = presenter;
  }
}

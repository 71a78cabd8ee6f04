/*
 * Dagger injector for CreateAISiyaCharacterActivity: the constructor keeps a presenter provider,
 * and injectMembers later takes a presenter from it and assigns it to the activity's presenter
 * field.
 */
package com.teltero.create.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.CreateAISiyaCharacterPresenter;

public final class CreateAISiyaCharacterActivity_MembersInjector implements MembersInjector<CreateAISiyaCharacterActivity> {
  private final Provider<CreateAISiyaCharacterPresenter> presenterProvider;

  public CreateAISiyaCharacterActivity_MembersInjector(Provider<CreateAISiyaCharacterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateAISiyaCharacterActivity> create(Provider<CreateAISiyaCharacterPresenter> presenterProvider) {
    return new CreateAISiyaCharacterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateAISiyaCharacterActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field write with no checks; calling it again replaces the earlier presenter.
   */
  public static void injectPresenter(CreateAISiyaCharacterActivity instance, CreateAISiyaCharacterPresenter presenter) {
    instance.presenter = presenter;
  }
}

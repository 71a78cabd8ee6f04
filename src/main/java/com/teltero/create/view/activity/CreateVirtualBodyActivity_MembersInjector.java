/*
 * Dagger injector for CreateVirtualBodyActivity: it holds a provider of
 * CreateVirtualBodyActPresenter, and injectMembers takes one from it and sets the activity's
 * presenter field.
 */
package com.teltero.create.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.CreateVirtualBodyActPresenter;

public final class CreateVirtualBodyActivity_MembersInjector implements MembersInjector<CreateVirtualBodyActivity> {
  private final Provider<CreateVirtualBodyActPresenter> presenterProvider;

  public CreateVirtualBodyActivity_MembersInjector(Provider<CreateVirtualBodyActPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateVirtualBodyActivity> create(Provider<CreateVirtualBodyActPresenter> presenterProvider) {
    return new CreateVirtualBodyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateVirtualBodyActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so a presenter can be set directly; the field write needs the field to be visible from
   * this package.
   */
  public static void injectPresenter(CreateVirtualBodyActivity instance, CreateVirtualBodyActPresenter presenter) {
    instance.presenter = presenter;
  }
}

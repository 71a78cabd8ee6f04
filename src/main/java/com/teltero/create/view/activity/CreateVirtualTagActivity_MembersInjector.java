/*
 * Sets the presenter field of a CreateVirtualTagActivity from a Provider. create or the
 * constructor stores the provider, and each injectMembers call fetches one presenter and passes it
 * to the static injectPresenter, which assigns it.
 */
package com.teltero.create.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.CreateVirtualTagPresenter;

public final class CreateVirtualTagActivity_MembersInjector implements MembersInjector<CreateVirtualTagActivity> {
  /**
   * Kept for the injector's lifetime, with get() called once per injectMembers call.
   */
  private final Provider<CreateVirtualTagPresenter> presenterProvider;

  public CreateVirtualTagActivity_MembersInjector(Provider<CreateVirtualTagPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateVirtualTagActivity> create(Provider<CreateVirtualTagPresenter> presenterProvider) {
    return new CreateVirtualTagActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateVirtualTagActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CreateVirtualTagActivity instance, CreateVirtualTagPresenter presenter) {
    // This is a direct field write, so the activity's presenter field must not be private.
    instance.presenter = presenter;
  }
}

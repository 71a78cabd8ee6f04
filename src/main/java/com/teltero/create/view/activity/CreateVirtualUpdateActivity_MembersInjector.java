/*
 * Fills a CreateVirtualUpdateActivity's presenter from the stored Provider. injectMembers calls
 * get() once and hands the result to injectPresenter, and the static injectPresenter can also be
 * called alone to set a presenter chosen by the caller.
 */
package com.teltero.create.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.CreateVirtualUpdatePresenter;

public final class CreateVirtualUpdateActivity_MembersInjector implements MembersInjector<CreateVirtualUpdateActivity> {
  /**
   * Every injectMembers call asks this provider again, so what each activity gets depends on its
   * scoping.
   */
  private final Provider<CreateVirtualUpdatePresenter> presenterProvider;

  public CreateVirtualUpdateActivity_MembersInjector(Provider<CreateVirtualUpdatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateVirtualUpdateActivity> create(Provider<CreateVirtualUpdatePresenter> presenterProvider) {
    return new CreateVirtualUpdateActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateVirtualUpdateActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CreateVirtualUpdateActivity instance, CreateVirtualUpdatePresenter presenter) {
    // Written straight into the field, so the field needs at least package visibility.
    instance.presenter = presenter;
  }
}

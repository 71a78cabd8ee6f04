/*
 * Sets the presenter field of a CreateRoleBookEntryActivity: injectMembers pulls a
 * CreateRoleBookEntryPresenter from the stored Provider and passes it to the static
 * injectPresenter, which assigns the field.
 */
package com.teltero.human.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.CreateRoleBookEntryPresenter;

public final class CreateRoleBookEntryActivity_MembersInjector implements MembersInjector<CreateRoleBookEntryActivity> {
  private final Provider<CreateRoleBookEntryPresenter> presenterProvider;

  public CreateRoleBookEntryActivity_MembersInjector(Provider<CreateRoleBookEntryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateRoleBookEntryActivity> create(Provider<CreateRoleBookEntryPresenter> presenterProvider) {
    return new CreateRoleBookEntryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateRoleBookEntryActivity instance) {
    // The provider is consulted on every call, so whether repeated injections share one presenter
    // depends on that provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CreateRoleBookEntryActivity instance, CreateRoleBookEntryPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Injects a CreateShowRoomFrgPresenter, taken from the package presenters rather than presenter,
 * into a CreateShowRoomFragment. Each injectMembers call takes one instance from the Provider and
 * passes it to injectPresenter for assignment.
 */
package com.teltero.create.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenters.CreateShowRoomFrgPresenter;

public final class CreateShowRoomFragment_MembersInjector implements MembersInjector<CreateShowRoomFragment> {
  /**
   * Whether repeated get() calls give the same presenter is up to this provider.
   */
  private final Provider<CreateShowRoomFrgPresenter> presenterProvider;

  public CreateShowRoomFragment_MembersInjector(Provider<CreateShowRoomFrgPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateShowRoomFragment> create(Provider<CreateShowRoomFrgPresenter> presenterProvider) {
    return new CreateShowRoomFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateShowRoomFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CreateShowRoomFragment instance, CreateShowRoomFrgPresenter presenter) {
    // A plain field write, so the field cannot be private.
    instance.presenter = presenter;
  }
}

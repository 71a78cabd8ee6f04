/*
 * Injects a ShowRoomPresenter into a ShowRoomActivity. create wraps the Provider, injectMembers
 * takes one instance from it per call, and injectPresenter stores that instance in the activity's
 * presenter field.
 */
package com.teltero.create.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.ShowRoomPresenter;

public final class ShowRoomActivity_MembersInjector implements MembersInjector<ShowRoomActivity> {
  /**
   * The single source of presenters for this injector.
   */
  private final Provider<ShowRoomPresenter> presenterProvider;

  public ShowRoomActivity_MembersInjector(Provider<ShowRoomPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShowRoomActivity> create(Provider<ShowRoomPresenter> presenterProvider) {
    return new ShowRoomActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShowRoomActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ShowRoomActivity instance, ShowRoomPresenter presenter) {
    // Needs the field to be reachable from this package.
    instance.presenter = presenter;
  }
}

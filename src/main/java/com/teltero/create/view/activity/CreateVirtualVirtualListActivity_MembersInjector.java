/*
 * Gives a CreateVirtualVirtualListActivity its CreateVirtualListPresenter. The provider saved by
 * the constructor or create is asked once per injectMembers call, and the static injectPresenter
 * does the assignment. The activity and presenter names differ, so each is used exactly as
 * written.
 */
package com.teltero.create.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.CreateVirtualListPresenter;

public final class CreateVirtualVirtualListActivity_MembersInjector implements MembersInjector<CreateVirtualVirtualListActivity> {
  /**
   * Asked for a presenter on every injectMembers call, never ahead of time.
   */
  private final Provider<CreateVirtualListPresenter> presenterProvider;

  public CreateVirtualVirtualListActivity_MembersInjector(Provider<CreateVirtualListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateVirtualVirtualListActivity> create(Provider<CreateVirtualListPresenter> presenterProvider) {
    return new CreateVirtualVirtualListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateVirtualVirtualListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CreateVirtualVirtualListActivity instance, CreateVirtualListPresenter presenter) {
    // Overwrites any presenter already set, because the field is assigned without a check.
    instance.presenter = presenter;
  }
}

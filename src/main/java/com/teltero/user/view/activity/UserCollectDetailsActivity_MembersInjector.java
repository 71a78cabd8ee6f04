/*
 * Fills in the presenter of a UserCollectDetailsActivity: create wraps a provider of
 * UserCollectPresenter, and injectMembers passes one presenter from it to injectPresenter.
 */
package com.teltero.user.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.UserCollectPresenter;

public final class UserCollectDetailsActivity_MembersInjector implements MembersInjector<UserCollectDetailsActivity> {
  private final Provider<UserCollectPresenter> presenterProvider;

  public UserCollectDetailsActivity_MembersInjector(Provider<UserCollectPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserCollectDetailsActivity> create(Provider<UserCollectPresenter> presenterProvider) {
    return new UserCollectDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserCollectDetailsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UserCollectDetailsActivity instance, UserCollectPresenter presenter) {
    // This direct write compiles only because the activity's presenter field is not private; it
    // replaces any presenter the field held.
    instance.presenter = presenter;
  }
}

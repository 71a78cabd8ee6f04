/*
 * Sets the presenter of a UserNotificationDetailActivity: injectMembers takes one
 * UserNotificationDetailPresenter from the provider the injector was built with and passes it to
 * injectPresenter, which writes the field.
 */
package com.teltero.user.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.UserNotificationDetailPresenter;

public final class UserNotificationDetailActivity_MembersInjector implements MembersInjector<UserNotificationDetailActivity> {
  private final Provider<UserNotificationDetailPresenter> presenterProvider;

  public UserNotificationDetailActivity_MembersInjector(Provider<UserNotificationDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserNotificationDetailActivity> create(Provider<UserNotificationDetailPresenter> presenterProvider) {
    return new UserNotificationDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserNotificationDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static and provider-free, so code that already has a presenter can assign it directly; any
   * presenter the field held before is replaced.
   */
  public static void injectPresenter(UserNotificationDetailActivity instance, UserNotificationDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}

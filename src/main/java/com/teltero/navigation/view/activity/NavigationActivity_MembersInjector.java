/*
 * Dagger MembersInjector that sets a NavigationActivity's presenter field to a
 * NavigationPresenter. The Provider given to the constructor or create is asked once per
 * injectMembers call, and the static injectPresenter does the field write.
 */
package com.teltero.navigation.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presentation.NavigationPresenter;

public final class NavigationActivity_MembersInjector implements MembersInjector<NavigationActivity> {
  private final Provider<NavigationPresenter> presenterProvider;

  public NavigationActivity_MembersInjector(Provider<NavigationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NavigationActivity> create(Provider<NavigationPresenter> presenterProvider) {
    return new NavigationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NavigationActivity instance) {
    // The presenter is whatever the provider returns at this moment; its scope decides sharing.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NavigationActivity instance, NavigationPresenter presenter) {
    instance.presenter = presenter;
  }
}

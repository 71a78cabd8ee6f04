/*
 * Gives a UserMainAttentionFragment its UserMainAttentionPresenter, drawn from the held provider
 * once per injectMembers call and assigned by injectPresenter; the injector keeps no presenter of
 * its own.
 */
package com.teltero.user.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenters.UserMainAttentionPresenter;

public final class UserMainAttentionFragment_MembersInjector implements MembersInjector<UserMainAttentionFragment> {
  /**
   * The only state: final and set by the constructor, so the provider cannot be swapped after the
   * injector is built.
   */
  private final Provider<UserMainAttentionPresenter> presenterProvider;

  public UserMainAttentionFragment_MembersInjector(Provider<UserMainAttentionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserMainAttentionFragment> create(Provider<UserMainAttentionPresenter> presenterProvider) {
    return new UserMainAttentionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserMainAttentionFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UserMainAttentionFragment instance, UserMainAttentionPresenter presenter) {
    instance.presenter = presenter;
  }
}

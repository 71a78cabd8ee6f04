/*
 * Sets a UserMainFragment's presenter to a UserMainFrgPresenter taken from the held provider each
 * time injectMembers is called; injectPresenter does the write.
 */
package com.teltero.user.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.UserMainFrgPresenter;

public final class UserMainFragment_MembersInjector implements MembersInjector<UserMainFragment> {
  private final Provider<UserMainFrgPresenter> presenterProvider;

  public UserMainFragment_MembersInjector(Provider<UserMainFrgPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserMainFragment> create(Provider<UserMainFrgPresenter> presenterProvider) {
    return new UserMainFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserMainFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Replaces whatever the fragment's presenter field held; the direct write requires that field
   * not to be private.
   */
  public static void injectPresenter(UserMainFragment instance, UserMainFrgPresenter presenter) {
    instance.presenter = presenter;
  }
}

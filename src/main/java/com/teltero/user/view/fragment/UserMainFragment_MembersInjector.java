package com.teltero.user.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.UserMainPresenter2;

public final class UserMainFragment_MembersInjector implements MembersInjector<UserMainFragment> {
  private final Provider<UserMainPresenter2> presenterProvider;

  public UserMainFragment_MembersInjector(Provider<UserMainPresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserMainFragment> create(Provider<UserMainPresenter2> presenterProvider) {
    return new UserMainFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserMainFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UserMainFragment instance, UserMainPresenter2 presenter) {
    instance.presenter = presenter;
  }
}

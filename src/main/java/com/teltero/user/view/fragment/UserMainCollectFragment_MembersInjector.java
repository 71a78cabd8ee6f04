/*
 * Wires a UserMainCollectFragment to a UserMainCollectPresenter: the injector keeps a provider and
 * injectMembers reads one presenter from it, then injectPresenter writes it into the fragment.
 */
package com.teltero.user.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.UserMainCollectPresenter;

public final class UserMainCollectFragment_MembersInjector implements MembersInjector<UserMainCollectFragment> {
  private final Provider<UserMainCollectPresenter> presenterProvider;

  public UserMainCollectFragment_MembersInjector(Provider<UserMainCollectPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserMainCollectFragment> create(Provider<UserMainCollectPresenter> presenterProvider) {
    return new UserMainCollectFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserMainCollectFragment instance) {
    // Injecting twice calls the provider twice; the later presenter overwrites the earlier one in
    // the field.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UserMainCollectFragment instance, UserMainCollectPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Injects a UserIntegralOutputFragment: injectMembers gets one UserIntegralOutputPresenter from
 * the provider passed in at construction and hands it to injectPresenter, which stores it in the
 * fragment.
 */
package com.teltero.user.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenters.UserIntegralOutputPresenter;

public final class UserIntegralOutputFragment_MembersInjector implements MembersInjector<UserIntegralOutputFragment> {
  private final Provider<UserIntegralOutputPresenter> presenterProvider;

  public UserIntegralOutputFragment_MembersInjector(Provider<UserIntegralOutputPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserIntegralOutputFragment> create(Provider<UserIntegralOutputPresenter> presenterProvider) {
    return new UserIntegralOutputFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserIntegralOutputFragment instance) {
    // A null fragment is not guarded against and fails when injectPresenter writes its field; the
    // provider has already been asked by then.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UserIntegralOutputFragment instance, UserIntegralOutputPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Gives a UserSetPasswordActivity its UserSetPasswordPresenter: injectMembers reads one from the
 * held provider and injectPresenter assigns it to the activity's presenter field.
 */
package com.teltero.user.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.UserSetPasswordPresenter;

public final class UserSetPasswordActivity_MembersInjector implements MembersInjector<UserSetPasswordActivity> {
  private final Provider<UserSetPasswordPresenter> presenterProvider;

  public UserSetPasswordActivity_MembersInjector(Provider<UserSetPasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserSetPasswordActivity> create(Provider<UserSetPasswordPresenter> presenterProvider) {
    return new UserSetPasswordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserSetPasswordActivity instance) {
    // Each call asks the provider anew, so injecting the same activity twice can leave it with a
    // different presenter than before.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UserSetPasswordActivity instance, UserSetPasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}

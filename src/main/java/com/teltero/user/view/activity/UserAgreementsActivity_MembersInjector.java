/*
 * Gives a UserAgreementsActivity its presenter: injectMembers asks the held provider for a
 * UserAgreementsPresenter and hands it to injectPresenter, which writes the activity's presenter
 * field.
 */
package com.teltero.user.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.UserAgreementsPresenter;

public final class UserAgreementsActivity_MembersInjector implements MembersInjector<UserAgreementsActivity> {
  private final Provider<UserAgreementsPresenter> presenterProvider;

  public UserAgreementsActivity_MembersInjector(Provider<UserAgreementsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserAgreementsActivity> create(Provider<UserAgreementsPresenter> presenterProvider) {
    return new UserAgreementsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserAgreementsActivity instance) {
    // The provider is asked again on every call, so each injection takes whatever it returns at
    // that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UserAgreementsActivity instance, UserAgreementsPresenter presenter) {
    instance.presenter = presenter;
  }
}

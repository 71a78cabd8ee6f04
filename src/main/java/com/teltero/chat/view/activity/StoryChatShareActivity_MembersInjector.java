/*
 * Sets the presenter field of StoryChatShareActivity to a StoryChatSharePresenter obtained from
 * the provider each time injectMembers is called.
 */
package com.teltero.chat.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.StoryChatSharePresenter;

public final class StoryChatShareActivity_MembersInjector implements MembersInjector<StoryChatShareActivity> {
  private final Provider<StoryChatSharePresenter> presenterProvider;

  public StoryChatShareActivity_MembersInjector(Provider<StoryChatSharePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Equivalent to the constructor; only the provider is stored, so nothing is created until
   * injection.
   */
  public static MembersInjector<StoryChatShareActivity> create(Provider<StoryChatSharePresenter> presenterProvider) {
    return new StoryChatShareActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StoryChatShareActivity instance) {
    // A repeated call fetches again and replaces the earlier presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StoryChatShareActivity instance, StoryChatSharePresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Gives a StoryChatMainActivity its StoryChatMainPresenter: injectMembers reads the provider kept
 * at construction and passes the value to the static injectPresenter.
 */
package com.teltero.chat.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.StoryChatMainPresenter;

public final class StoryChatMainActivity_MembersInjector implements MembersInjector<StoryChatMainActivity> {
  private final Provider<StoryChatMainPresenter> presenterProvider;

  public StoryChatMainActivity_MembersInjector(Provider<StoryChatMainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StoryChatMainActivity> create(Provider<StoryChatMainPresenter> presenterProvider) {
    return new StoryChatMainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StoryChatMainActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-visible field directly and can be called on its own to set a presenter by
   * hand.
   */
  public static void injectPresenter(StoryChatMainActivity instance, StoryChatMainPresenter presenter) {
    instance.presenter = presenter;
  }
}

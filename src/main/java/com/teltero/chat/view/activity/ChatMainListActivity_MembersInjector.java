/*
 * Sets the presenter of a ChatMainListActivity: injectMembers gets a ChatPresenter from the stored
 * provider and passes it to injectPresenter, which writes the field directly.
 */
package com.teltero.chat.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.ChatPresenter;

public final class ChatMainListActivity_MembersInjector implements MembersInjector<ChatMainListActivity> {
  private final Provider<ChatPresenter> presenterProvider;

  public ChatMainListActivity_MembersInjector(Provider<ChatPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatMainListActivity> create(Provider<ChatPresenter> presenterProvider) {
    return new ChatMainListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatMainListActivity instance) {
    // Each call asks the provider again, so a second injection replaces the presenter with
    // whatever the provider then yields.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChatMainListActivity instance, ChatPresenter presenter) {
    instance.presenter = presenter;
  }
}

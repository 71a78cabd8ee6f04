/*
 * Injects a ChatMainSettingStylePresenter into ChatMainSettingStyleActivity; create and the
 * constructor only keep the provider, and nothing is fetched until injectMembers runs.
 */
package com.teltero.chat.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.ChatMainSettingStylePresenter;

public final class ChatMainSettingStyleActivity_MembersInjector implements MembersInjector<ChatMainSettingStyleActivity> {
  private final Provider<ChatMainSettingStylePresenter> presenterProvider;

  public ChatMainSettingStyleActivity_MembersInjector(Provider<ChatMainSettingStylePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatMainSettingStyleActivity> create(Provider<ChatMainSettingStylePresenter> presenterProvider) {
    return new ChatMainSettingStyleActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatMainSettingStyleActivity instance) {
    // The provider is consulted here, at injection time, and its result goes straight into the
    // activity through injectPresenter.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Usable alone to set the field by hand.
   */
  public static void injectPresenter(ChatMainSettingStyleActivity instance, ChatMainSettingStylePresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Gives ChatMainSettingStyleShowActivity its presenter: injectMembers takes one
 * ChatMainSettingStyleShowPresenter from the provider and hands it to injectPresenter, which
 * assigns the activity's presenter field.
 */
package com.teltero.chat.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.ChatMainSettingStyleShowPresenter;

public final class ChatMainSettingStyleShowActivity_MembersInjector implements MembersInjector<ChatMainSettingStyleShowActivity> {
  private final Provider<ChatMainSettingStyleShowPresenter> presenterProvider;

  public ChatMainSettingStyleShowActivity_MembersInjector(Provider<ChatMainSettingStyleShowPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor; the provider is kept without a null
   * check, so a null provider fails only when injectMembers calls get.
   */
  public static MembersInjector<ChatMainSettingStyleShowActivity> create(Provider<ChatMainSettingStyleShowPresenter> presenterProvider) {
    return new ChatMainSettingStyleShowActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatMainSettingStyleShowActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChatMainSettingStyleShowActivity instance, ChatMainSettingStyleShowPresenter presenter) {
    instance.presenter = presenter;
  }
}

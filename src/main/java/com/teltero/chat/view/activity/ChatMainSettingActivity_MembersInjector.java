/*
 * Supplies ChatMainSettingActivity with its ChatMainSettingPresenter: the provider given to the
 * constructor or to create is read once per injectMembers call, and the result is assigned by
 * injectPresenter.
 */
package com.teltero.chat.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.ChatMainSettingPresenter;

public final class ChatMainSettingActivity_MembersInjector implements MembersInjector<ChatMainSettingActivity> {
  private final Provider<ChatMainSettingPresenter> presenterProvider;

  public ChatMainSettingActivity_MembersInjector(Provider<ChatMainSettingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatMainSettingActivity> create(Provider<ChatMainSettingPresenter> presenterProvider) {
    return new ChatMainSettingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatMainSettingActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field assignment, so the activity's presenter field must be reachable from this package
   * and not private; a null presenter is stored as is.
   */
  public static void injectPresenter(ChatMainSettingActivity instance, ChatMainSettingPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Fills ChatSearchActivity's presenter field with a ChatSearchPresenter drawn from the stored
 * provider each time injectMembers runs.
 */
package com.teltero.chat.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.ChatSearchPresenter;

public final class ChatSearchActivity_MembersInjector implements MembersInjector<ChatSearchActivity> {
  private final Provider<ChatSearchPresenter> presenterProvider;

  public ChatSearchActivity_MembersInjector(Provider<ChatSearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatSearchActivity> create(Provider<ChatSearchPresenter> presenterProvider) {
    return new ChatSearchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatSearchActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct write to the field, which is why the field must be visible in this package; it
   * overwrites any presenter set before.
   */
  public static void injectPresenter(ChatSearchActivity instance, ChatSearchPresenter presenter) {
    instance.presenter = presenter;
  }
}

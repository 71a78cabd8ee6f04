/*
 * Injects a ChatMainPresenter into ChatMainActivity: the provider passed in is kept, and
 * injectMembers takes one value from it and assigns it through injectPresenter.
 */
package com.teltero.chat.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import mvp.ChatMainPresenter;

public final class ChatMainActivity_MembersInjector implements MembersInjector<ChatMainActivity> {
  private final Provider<ChatMainPresenter> presenterProvider;

  public ChatMainActivity_MembersInjector(Provider<ChatMainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatMainActivity> create(Provider<ChatMainPresenter> presenterProvider) {
    return new ChatMainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatMainActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct assignment, so the activity's field must be non-private and reachable from this
   * package; any earlier presenter is overwritten.
   */
  public static void injectPresenter(ChatMainActivity instance, ChatMainPresenter presenter) {
    instance.presenter = presenter;
  }
}

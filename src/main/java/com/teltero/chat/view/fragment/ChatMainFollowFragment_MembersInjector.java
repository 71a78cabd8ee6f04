/*
 * Supplies ChatMainFollowFragment with a ChatMainFollowFrgPresenter; injectMembers draws the
 * presenter from the stored provider and injectPresenter writes it into the fragment's field.
 */
package com.teltero.chat.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import chatpresenter.ChatMainFollowFrgPresenter;

public final class ChatMainFollowFragment_MembersInjector implements MembersInjector<ChatMainFollowFragment> {
  private final Provider<ChatMainFollowFrgPresenter> presenterProvider;

  public ChatMainFollowFragment_MembersInjector(Provider<ChatMainFollowFrgPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatMainFollowFragment> create(Provider<ChatMainFollowFrgPresenter> presenterProvider) {
    return new ChatMainFollowFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatMainFollowFragment instance) {
    // The provider is read at each call, so injecting again replaces the presenter with the
    // provider's next value.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChatMainFollowFragment instance, ChatMainFollowFrgPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Gives ChatMainHomeFragment its ChatMainHomeFrgPresenter: the stored provider is asked once per
 * injectMembers call and the value assigned by the static injectPresenter.
 */
package com.teltero.chat.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.ChatMainHomeFrgPresenter;

public final class ChatMainHomeFragment_MembersInjector implements MembersInjector<ChatMainHomeFragment> {
  private final Provider<ChatMainHomeFrgPresenter> presenterProvider;

  public ChatMainHomeFragment_MembersInjector(Provider<ChatMainHomeFrgPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatMainHomeFragment> create(Provider<ChatMainHomeFrgPresenter> presenterProvider) {
    return new ChatMainHomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatMainHomeFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Can also be used alone to set the fragment's presenter directly, since it only writes the
   * package-visible field and overwrites what was there.
   */
  public static void injectPresenter(ChatMainHomeFragment instance, ChatMainHomeFrgPresenter presenter) {
    instance.presenter = presenter;
  }
}

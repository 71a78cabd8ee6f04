/*
 * Fills the presenter field of ChatMainFragment with a ChatMainFrgPresenter taken from the
 * provider when injectMembers runs.
 */
package com.teltero.chat.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.ChatMainFrgPresenter;

public final class ChatMainFragment_MembersInjector implements MembersInjector<ChatMainFragment> {
  private final Provider<ChatMainFrgPresenter> presenterProvider;

  public ChatMainFragment_MembersInjector(Provider<ChatMainFrgPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same as the constructor; the provider is not called yet.
   */
  public static MembersInjector<ChatMainFragment> create(Provider<ChatMainFrgPresenter> presenterProvider) {
    return new ChatMainFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatMainFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain assignment with no checks; a null presenter is stored and any earlier one is
   * overwritten.
   */
  public static void injectPresenter(ChatMainFragment instance, ChatMainFrgPresenter presenter) {
    instance.presenter = presenter;
  }
}

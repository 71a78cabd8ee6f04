/*
 * Hands a ChatSharePresenter to a ChatShareActivity: the provider kept at construction is read in
 * injectMembers, and the value is set through injectPresenter.
 */
package com.teltero.chat.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenters.ChatSharePresenter;

public final class ChatShareActivity_MembersInjector implements MembersInjector<ChatShareActivity> {
  private final Provider<ChatSharePresenter> presenterProvider;

  public ChatShareActivity_MembersInjector(Provider<ChatSharePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatShareActivity> create(Provider<ChatSharePresenter> presenterProvider) {
    return new ChatShareActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatShareActivity instance) {
    // The presenter is fetched only here, so the activity's field stays unset until injection
    // runs.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChatShareActivity instance, ChatSharePresenter presenter) {
    instance.presenter = presenter;
  }
}

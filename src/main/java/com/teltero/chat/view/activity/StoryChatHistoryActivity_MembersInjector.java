/*
 * Wires a StoryChatHistoryPresenter into StoryChatHistoryActivity by asking the stored provider
 * once per injectMembers call and writing the result to the activity's presenter field.
 */
package com.teltero.chat.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.StoryChatHistoryPresenter;

public final class StoryChatHistoryActivity_MembersInjector implements MembersInjector<StoryChatHistoryActivity> {
  private final Provider<StoryChatHistoryPresenter> presenterProvider;

  public StoryChatHistoryActivity_MembersInjector(Provider<StoryChatHistoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StoryChatHistoryActivity> create(Provider<StoryChatHistoryPresenter> presenterProvider) {
    return new StoryChatHistoryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StoryChatHistoryActivity instance) {
    // No null check: whatever the provider returns, null included, becomes the activity's
    // presenter, replacing any earlier one.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StoryChatHistoryActivity instance, StoryChatHistoryPresenter presenter) {
    instance.presenter = presenter;
  }
}

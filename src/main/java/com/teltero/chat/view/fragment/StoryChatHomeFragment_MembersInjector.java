/*
 * Wires a StoryChatHomeFrgPresenter into StoryChatHomeFragment; each injectMembers call asks the
 * stored provider for a presenter and writes it into the fragment's field.
 */
package com.teltero.chat.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.StoryChatHomeFrgPresenter;

public final class StoryChatHomeFragment_MembersInjector implements MembersInjector<StoryChatHomeFragment> {
  private final Provider<StoryChatHomeFrgPresenter> presenterProvider;

  public StoryChatHomeFragment_MembersInjector(Provider<StoryChatHomeFrgPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StoryChatHomeFragment> create(Provider<StoryChatHomeFrgPresenter> presenterProvider) {
    return new StoryChatHomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StoryChatHomeFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * No checks are made, so a null presenter is stored as is and overwrites any earlier one.
   */
  public static void injectPresenter(StoryChatHomeFragment instance, StoryChatHomeFrgPresenter presenter) {
    instance.presenter = presenter;
  }
}

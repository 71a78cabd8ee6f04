/*
 * Fills the presenter field of StoryChatHotListFragment with a StoryChatHotListFrgPresenter drawn
 * from the provider when injectMembers runs, through the static injectPresenter.
 */
package com.teltero.chat.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.StoryChatHotListFrgPresenter;

public final class StoryChatHotListFragment_MembersInjector implements MembersInjector<StoryChatHotListFragment> {
  private final Provider<StoryChatHotListFrgPresenter> presenterProvider;

  public StoryChatHotListFragment_MembersInjector(Provider<StoryChatHotListFrgPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StoryChatHotListFragment> create(Provider<StoryChatHotListFrgPresenter> presenterProvider) {
    return new StoryChatHotListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StoryChatHotListFragment instance) {
    // A second injection asks the provider again and replaces the fragment's presenter with the
    // new value.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct field write, so the field must be visible from this package.
   */
  public static void injectPresenter(StoryChatHotListFragment instance, StoryChatHotListFrgPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Sets the MineListPresenter of a StoryChangeMineListFragment by reading the stored provider in
 * injectMembers and writing the value through injectPresenter.
 */
package com.teltero.chat.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.MineListPresenter;

public final class StoryChangeMineListFragment_MembersInjector implements MembersInjector<StoryChangeMineListFragment> {
  private final Provider<MineListPresenter> presenterProvider;

  public StoryChangeMineListFragment_MembersInjector(Provider<MineListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StoryChangeMineListFragment> create(Provider<MineListPresenter> presenterProvider) {
    return new StoryChangeMineListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StoryChangeMineListFragment instance) {
    // The presenter is requested only at injection time, so until this runs the fragment's field
    // keeps whatever it held before.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StoryChangeMineListFragment instance, MineListPresenter presenter) {
    instance.presenter = presenter;
  }
}

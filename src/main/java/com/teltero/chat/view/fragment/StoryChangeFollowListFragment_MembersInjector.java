/*
 * Injects a FollowListPresenter into StoryChangeFollowListFragment; the constructor and create
 * keep the provider, and injectMembers fetches one presenter from it and hands it to
 * injectPresenter.
 */
package com.teltero.chat.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.FollowListPresenter;

public final class StoryChangeFollowListFragment_MembersInjector implements MembersInjector<StoryChangeFollowListFragment> {
  private final Provider<FollowListPresenter> presenterProvider;

  public StoryChangeFollowListFragment_MembersInjector(Provider<FollowListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StoryChangeFollowListFragment> create(Provider<FollowListPresenter> presenterProvider) {
    return new StoryChangeFollowListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StoryChangeFollowListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The fragment's field is written directly, replacing any presenter set before; the field cannot
   * be private.
   */
  public static void injectPresenter(StoryChangeFollowListFragment instance, FollowListPresenter presenter) {
    instance.presenter = presenter;
  }
}

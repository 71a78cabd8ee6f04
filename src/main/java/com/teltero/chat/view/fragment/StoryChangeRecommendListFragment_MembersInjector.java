/*
 * Hands a RecommendListPresenter to StoryChangeRecommendListFragment: injectMembers takes one
 * presenter from the provider kept at construction and assigns it through injectPresenter.
 */
package com.teltero.chat.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.RecommendListPresenter;

public final class StoryChangeRecommendListFragment_MembersInjector implements MembersInjector<StoryChangeRecommendListFragment> {
  private final Provider<RecommendListPresenter> presenterProvider;

  public StoryChangeRecommendListFragment_MembersInjector(Provider<RecommendListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equal to the constructor; a null provider is accepted here and fails only when
   * injectMembers calls get.
   */
  public static MembersInjector<StoryChangeRecommendListFragment> create(Provider<RecommendListPresenter> presenterProvider) {
    return new StoryChangeRecommendListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StoryChangeRecommendListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StoryChangeRecommendListFragment instance, RecommendListPresenter presenter) {
    instance.presenter = presenter;
  }
}

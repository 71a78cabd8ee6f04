/*
 * Sets the StoryChangeVirtualPresenter of a StoryChangeVirtualActivity; the constructor and create
 * only store the provider, and injectMembers gets one presenter from it and assigns it via
 * injectPresenter.
 */
package com.teltero.chat.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.StoryChangeVirtualPresenter;

public final class StoryChangeVirtualActivity_MembersInjector implements MembersInjector<StoryChangeVirtualActivity> {
  private final Provider<StoryChangeVirtualPresenter> presenterProvider;

  public StoryChangeVirtualActivity_MembersInjector(Provider<StoryChangeVirtualPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StoryChangeVirtualActivity> create(Provider<StoryChangeVirtualPresenter> presenterProvider) {
    return new StoryChangeVirtualActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StoryChangeVirtualActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, overwriting any earlier value; the field must not be private for
   * this to compile.
   */
  public static void injectPresenter(StoryChangeVirtualActivity instance, StoryChangeVirtualPresenter presenter) {
    instance.presenter = presenter;
  }
}

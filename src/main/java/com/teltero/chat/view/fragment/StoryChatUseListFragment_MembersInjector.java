/*
 * Gives StoryChatUseListFragment its StoryChatUseListFrgPresenter: the constructor or create
 * stores the provider, and injectMembers fetches a presenter from it and assigns it via
 * injectPresenter.
 */
package com.teltero.chat.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.StoryChatUseListFrgPresenter;

public final class StoryChatUseListFragment_MembersInjector implements MembersInjector<StoryChatUseListFragment> {
  private final Provider<StoryChatUseListFrgPresenter> presenterProvider;

  public StoryChatUseListFragment_MembersInjector(Provider<StoryChatUseListFrgPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StoryChatUseListFragment> create(Provider<StoryChatUseListFrgPresenter> presenterProvider) {
    return new StoryChatUseListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StoryChatUseListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-visible field directly and can set a presenter by hand without the
   * provider.
   */
  public static void injectPresenter(StoryChatUseListFragment instance, StoryChatUseListFrgPresenter presenter) {
    instance.presenter = presenter;
  }
}

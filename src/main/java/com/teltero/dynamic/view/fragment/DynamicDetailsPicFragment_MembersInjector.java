/*
 * Supplies a DynamicDetailsPicFragment with a DynamicDetailsPicPresenter. The constructor or
 * create keeps the Provider, injectMembers takes one presenter per call, and injectPresenter sets
 * the fragment's presenter field.
 */
package com.teltero.dynamic.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.DynamicDetailsPicPresenter;

public final class DynamicDetailsPicFragment_MembersInjector implements MembersInjector<DynamicDetailsPicFragment> {
  /**
   * Asked for a fresh value on each injectMembers call.
   */
  private final Provider<DynamicDetailsPicPresenter> presenterProvider;

  public DynamicDetailsPicFragment_MembersInjector(Provider<DynamicDetailsPicPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DynamicDetailsPicFragment> create(Provider<DynamicDetailsPicPresenter> presenterProvider) {
    return new DynamicDetailsPicFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DynamicDetailsPicFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DynamicDetailsPicFragment instance, DynamicDetailsPicPresenter presenter) {
    // Usable alone to set a presenter picked by the caller, and it overwrites any earlier value.
    instance.presenter = presenter;
  }
}

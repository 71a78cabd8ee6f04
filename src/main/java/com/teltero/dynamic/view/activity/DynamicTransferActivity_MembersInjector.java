/*
 * Puts a DynamicTransferPresenter into a DynamicTransferActivity. injectMembers fetches one
 * presenter from the stored Provider on each call and delegates the field write to the static
 * injectPresenter.
 */
package com.teltero.dynamic.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.DynamicTransferPresenter;

public final class DynamicTransferActivity_MembersInjector implements MembersInjector<DynamicTransferActivity> {
  /**
   * Stored once and read on every injection.
   */
  private final Provider<DynamicTransferPresenter> presenterProvider;

  public DynamicTransferActivity_MembersInjector(Provider<DynamicTransferPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DynamicTransferActivity> create(Provider<DynamicTransferPresenter> presenterProvider) {
    return new DynamicTransferActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DynamicTransferActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DynamicTransferActivity instance, DynamicTransferPresenter presenter) {
    // Assigned directly, so the field must be visible in this package.
    instance.presenter = presenter;
  }
}

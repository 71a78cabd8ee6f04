/*
 * Sets a DynamicCollectActivity's presenter from a Provider. create or the constructor keeps the
 * provider, injectMembers pulls one DynamicCollectPresenter per call, and the static
 * injectPresenter writes it into the activity.
 */
package com.teltero.dynamic.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.DynamicCollectPresenter;

public final class DynamicCollectActivity_MembersInjector implements MembersInjector<DynamicCollectActivity> {
  /**
   * Asked once for each injectMembers call.
   */
  private final Provider<DynamicCollectPresenter> presenterProvider;

  public DynamicCollectActivity_MembersInjector(Provider<DynamicCollectPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DynamicCollectActivity> create(Provider<DynamicCollectPresenter> presenterProvider) {
    return new DynamicCollectActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DynamicCollectActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DynamicCollectActivity instance, DynamicCollectPresenter presenter) {
    // A direct field write, so the field cannot be private.
    instance.presenter = presenter;
  }
}

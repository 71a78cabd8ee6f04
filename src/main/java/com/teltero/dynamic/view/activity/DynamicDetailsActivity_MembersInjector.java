/*
 * Injects a DynamicDetailsPresenter, taken from the presenters package, into a
 * DynamicDetailsActivity. Each injectMembers call takes one presenter from the stored Provider and
 * hands it to injectPresenter for assignment.
 */
package com.teltero.dynamic.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenters.DynamicDetailsPresenter;

public final class DynamicDetailsActivity_MembersInjector implements MembersInjector<DynamicDetailsActivity> {
  /**
   * Held for the injector's lifetime.
   */
  private final Provider<DynamicDetailsPresenter> presenterProvider;

  public DynamicDetailsActivity_MembersInjector(Provider<DynamicDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DynamicDetailsActivity> create(Provider<DynamicDetailsPresenter> presenterProvider) {
    return new DynamicDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DynamicDetailsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so it can set a presenter chosen by the caller without an injector.
   */
  public static void injectPresenter(DynamicDetailsActivity instance, DynamicDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}

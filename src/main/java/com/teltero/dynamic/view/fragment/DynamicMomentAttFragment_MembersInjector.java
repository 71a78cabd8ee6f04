/*
 * Gives a DynamicMomentAttFragment a DynamicMomentPresenter, a presenter type whose name differs
 * from the fragment's. The stored Provider is asked once per injectMembers call, and
 * injectPresenter writes the result into the fragment.
 */
package com.teltero.dynamic.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.DynamicMomentPresenter;

public final class DynamicMomentAttFragment_MembersInjector implements MembersInjector<DynamicMomentAttFragment> {
  /**
   * Kept for the injector's lifetime.
   */
  private final Provider<DynamicMomentPresenter> presenterProvider;

  public DynamicMomentAttFragment_MembersInjector(Provider<DynamicMomentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DynamicMomentAttFragment> create(Provider<DynamicMomentPresenter> presenterProvider) {
    return new DynamicMomentAttFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DynamicMomentAttFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DynamicMomentAttFragment instance, DynamicMomentPresenter presenter) {
    // Replaces the field's current value without a check.
    instance.presenter = presenter;
  }
}

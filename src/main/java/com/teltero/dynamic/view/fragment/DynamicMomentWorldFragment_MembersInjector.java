/*
 * Fills the fragment's presenter field through Dagger's MembersInjector contract. The injector
 * keeps the Provider it was created with. Each injectMembers call asks the provider for a
 * presenter and assigns it through the static injectPresenter helper.
 */
package com.teltero.dynamic.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.DynamicMomentWorldFrgPresenter;

public final class DynamicMomentWorldFragment_MembersInjector implements MembersInjector<DynamicMomentWorldFragment> {
  private final Provider<DynamicMomentWorldFrgPresenter> presenterProvider;

  public DynamicMomentWorldFragment_MembersInjector(Provider<DynamicMomentWorldFrgPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DynamicMomentWorldFragment> create(Provider<DynamicMomentWorldFrgPresenter> presenterProvider) {
    return new DynamicMomentWorldFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DynamicMomentWorldFragment instance) {
    // get is called on every injection, so whether two fragments share a presenter depends on the
    // provider's binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DynamicMomentWorldFragment instance, DynamicMomentWorldFrgPresenter presenter) {
    instance.presenter = presenter;
  }
}

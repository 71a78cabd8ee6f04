/*
 * Injects a HumanAttentionFragment with a HumanAttentionPresenter, the same presenter type the
 * HumanAttentionActivity injector uses: injectMembers fetches from the stored Provider and
 * injectPresenter sets the field.
 */
package com.teltero.human.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.HumanAttentionPresenter;

public final class HumanAttentionFragment_MembersInjector implements MembersInjector<HumanAttentionFragment> {
  private final Provider<HumanAttentionPresenter> presenterProvider;

  public HumanAttentionFragment_MembersInjector(Provider<HumanAttentionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HumanAttentionFragment> create(Provider<HumanAttentionPresenter> presenterProvider) {
    return new HumanAttentionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HumanAttentionFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HumanAttentionFragment instance, HumanAttentionPresenter presenter) {
    // Static, so the field can be set from a presenter obtained without a provider.
    instance.presenter = presenter;
  }
}

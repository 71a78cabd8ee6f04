/*
 * Gives a HumanAttentionActivity its HumanAttentionPresenter: injectMembers takes one from the
 * stored Provider and delegates the assignment to injectPresenter.
 */
package com.teltero.human.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.HumanAttentionPresenter;

public final class HumanAttentionActivity_MembersInjector implements MembersInjector<HumanAttentionActivity> {
  private final Provider<HumanAttentionPresenter> presenterProvider;

  public HumanAttentionActivity_MembersInjector(Provider<HumanAttentionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HumanAttentionActivity> create(Provider<HumanAttentionPresenter> presenterProvider) {
    return new HumanAttentionActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HumanAttentionActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Being static, it can also set the field from a presenter obtained some other way, with no
   * injector instance.
   */
  public static void injectPresenter(HumanAttentionActivity instance, HumanAttentionPresenter presenter) {
    instance.presenter = presenter;
  }
}

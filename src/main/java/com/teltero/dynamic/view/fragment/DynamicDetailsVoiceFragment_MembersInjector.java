/*
 * Injects a DynamicDetailsVoicePresenter into a DynamicDetailsVoiceFragment. Each injectMembers
 * call takes one instance from the Provider stored by create or the constructor and passes it to
 * the static injectPresenter, which assigns the field.
 */
package com.teltero.dynamic.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.DynamicDetailsVoicePresenter;

public final class DynamicDetailsVoiceFragment_MembersInjector implements MembersInjector<DynamicDetailsVoiceFragment> {
  /**
   * Queried once per injection, never ahead of time.
   */
  private final Provider<DynamicDetailsVoicePresenter> presenterProvider;

  public DynamicDetailsVoiceFragment_MembersInjector(Provider<DynamicDetailsVoicePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DynamicDetailsVoiceFragment> create(Provider<DynamicDetailsVoicePresenter> presenterProvider) {
    return new DynamicDetailsVoiceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DynamicDetailsVoiceFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DynamicDetailsVoiceFragment instance, DynamicDetailsVoicePresenter presenter) {
    // A plain field write, so the field needs package visibility.
    instance.presenter = presenter;
  }
}

/*
 * Sets the presenter of a HumanAdventureFragment: injectMembers asks the stored Provider for a
 * HumanAdventurePresenter and writes it into the fragment via injectPresenter.
 */
package com.teltero.human.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenters.HumanAdventurePresenter;

public final class HumanAdventureFragment_MembersInjector implements MembersInjector<HumanAdventureFragment> {
  /**
   * Read only in injectMembers, never at construction.
   */
  private final Provider<HumanAdventurePresenter> presenterProvider;

  public HumanAdventureFragment_MembersInjector(Provider<HumanAdventurePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HumanAdventureFragment> create(Provider<HumanAdventurePresenter> presenterProvider) {
    return new HumanAdventureFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HumanAdventureFragment instance) {
    // Repeated injection asks the provider again and overwrites the field with whatever it
    // returns.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HumanAdventureFragment instance, HumanAdventurePresenter presenter) {
    instance.presenter = presenter;
  }
}

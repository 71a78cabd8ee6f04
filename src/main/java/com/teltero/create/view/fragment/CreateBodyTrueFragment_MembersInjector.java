/*
 * Puts a CreateBodyTrueFrgPresenter into a CreateBodyTrueFragment. injectMembers gets one
 * presenter from the stored Provider on each call and delegates the write to injectPresenter,
 * which assigns the fragment's presenter field.
 */
package com.teltero.create.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.CreateBodyTrueFrgPresenter;

public final class CreateBodyTrueFragment_MembersInjector implements MembersInjector<CreateBodyTrueFragment> {
  /**
   * Set once in the constructor and read on each injectMembers call.
   */
  private final Provider<CreateBodyTrueFrgPresenter> presenterProvider;

  public CreateBodyTrueFragment_MembersInjector(Provider<CreateBodyTrueFrgPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateBodyTrueFragment> create(Provider<CreateBodyTrueFrgPresenter> presenterProvider) {
    return new CreateBodyTrueFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateBodyTrueFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CreateBodyTrueFragment instance, CreateBodyTrueFrgPresenter presenter) {
    // The assignment replaces any earlier presenter, because the field is not checked first.
    instance.presenter = presenter;
  }
}

/*
 * Supplies a CreateAiBodyFragment with its CreateAiBodyFrgPresenter. The constructor or create
 * keeps the Provider, injectMembers pulls one presenter per call, and the static injectPresenter
 * sets the fragment's field.
 */
package com.teltero.create.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.CreateAiBodyFrgPresenter;

public final class CreateAiBodyFragment_MembersInjector implements MembersInjector<CreateAiBodyFragment> {
  /**
   * Queried once for each injectMembers call.
   */
  private final Provider<CreateAiBodyFrgPresenter> presenterProvider;

  public CreateAiBodyFragment_MembersInjector(Provider<CreateAiBodyFrgPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateAiBodyFragment> create(Provider<CreateAiBodyFrgPresenter> presenterProvider) {
    return new CreateAiBodyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateAiBodyFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Usable without an injector instance, for example to set a presenter picked by the caller.
   */
  public static void injectPresenter(CreateAiBodyFragment instance, CreateAiBodyFrgPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Dagger injector for CreateVirtualCharactActivity: it keeps a presenter provider, and each
 * injectMembers call takes a presenter from it and stores it in the activity's presenter field.
 */
package com.teltero.create.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.CreateVirtualCharactPresenter;

public final class CreateVirtualCharactActivity_MembersInjector implements MembersInjector<CreateVirtualCharactActivity> {
  private final Provider<CreateVirtualCharactPresenter> presenterProvider;

  public CreateVirtualCharactActivity_MembersInjector(Provider<CreateVirtualCharactPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateVirtualCharactActivity> create(Provider<CreateVirtualCharactPresenter> presenterProvider) {
    return new CreateVirtualCharactActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateVirtualCharactActivity instance) {
    // The provider is called at injection time, once per call, and its result goes into the field
    // without a null check.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CreateVirtualCharactActivity instance, CreateVirtualCharactPresenter presenter) {
    instance.presenter = presenter;
  }
}

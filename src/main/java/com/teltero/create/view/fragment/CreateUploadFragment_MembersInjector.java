/*
 * Gives a CreateUploadFragment its CreateUploadFrgPresenter. The Provider kept by create or the
 * constructor is asked once per injectMembers call, and injectPresenter writes the result into the
 * fragment.
 */
package com.teltero.create.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenters.CreateUploadFrgPresenter;

public final class CreateUploadFragment_MembersInjector implements MembersInjector<CreateUploadFragment> {
  /**
   * Stored for the injector's lifetime and asked on each injection.
   */
  private final Provider<CreateUploadFrgPresenter> presenterProvider;

  public CreateUploadFragment_MembersInjector(Provider<CreateUploadFrgPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateUploadFragment> create(Provider<CreateUploadFrgPresenter> presenterProvider) {
    return new CreateUploadFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateUploadFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a caller can set a chosen presenter without building an injector.
   */
  public static void injectPresenter(CreateUploadFragment instance, CreateUploadFrgPresenter presenter) {
    instance.presenter = presenter;
  }
}

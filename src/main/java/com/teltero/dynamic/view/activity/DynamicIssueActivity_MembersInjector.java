/*
 * Gives a DynamicIssueActivity its DynamicIssuePresenter. The Provider saved at construction is
 * asked once per injectMembers call, and injectPresenter assigns the result to the activity's
 * field.
 */
package com.teltero.dynamic.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.DynamicIssuePresenter;

public final class DynamicIssueActivity_MembersInjector implements MembersInjector<DynamicIssueActivity> {
  /**
   * How often get() returns a new object depends on this provider.
   */
  private final Provider<DynamicIssuePresenter> presenterProvider;

  public DynamicIssueActivity_MembersInjector(Provider<DynamicIssuePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DynamicIssueActivity> create(Provider<DynamicIssuePresenter> presenterProvider) {
    return new DynamicIssueActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DynamicIssueActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DynamicIssueActivity instance, DynamicIssuePresenter presenter) {
    // Replaces any presenter already set.
    instance.presenter = presenter;
  }
}

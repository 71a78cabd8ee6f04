package com.landalix.android.di;

import android.app.Activity;

import com.landalix.features.auth.ui.thirdparty.GoogleSignInManager;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Supplies the GoogleSignInManager from com.landalix.features.auth.ui.thirdparty. That is a different
 * type from the impl-package one ThirdPartyModule provides, so an import swap changes which class
 * is bound.
 */
public final class ActivityModule_ProvideGoogleSignInManagerFactory implements Factory<GoogleSignInManager> {
  private final Factory<Activity> activityProvider;

  private ActivityModule_ProvideGoogleSignInManagerFactory(Factory<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public GoogleSignInManager get() {
    // The Activity is fetched again on every get().
    return provideGoogleSignInManager(activityProvider.get());
  }

  public static ActivityModule_ProvideGoogleSignInManagerFactory create(
      Factory<Activity> activityProvider) {
    return new ActivityModule_ProvideGoogleSignInManagerFactory(activityProvider);
  }

  public static GoogleSignInManager provideGoogleSignInManager(Activity activity) {
    GoogleSignInManager manager = ActivityModule.INSTANCE.provideGoogleSignInManager(activity);
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}

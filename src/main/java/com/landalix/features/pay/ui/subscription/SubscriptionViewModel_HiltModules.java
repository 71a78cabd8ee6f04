/*
 * Registers SubscriptionViewModel for Hilt's view model lookup. KeyModule adds its key to the key
 * set in the activity-retained component. BindsModule binds the concrete class as a ViewModel in
 * the view model map of the view model component.
 */
package com.landalix.features.pay.ui.subscription;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = SubscriptionViewModel.class
)
public final class SubscriptionViewModel_HiltModules {
  /**
   * Only a holder for the nested modules; its private constructor blocks instantiation.
   */
  private SubscriptionViewModel_HiltModules() {
  }

  @InstallIn(
          ActivityRetainedComponent.class
  )
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @InstallIn(
          ViewModelComponent.class
  )
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(SubscriptionViewModel vm);
  }
}

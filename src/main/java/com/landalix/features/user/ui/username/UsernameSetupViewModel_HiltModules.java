/*
 * Hilt modules that register UsernameSetupViewModel. BindsModule, installed in the view-model
 * component, binds it into the Hilt view-model map. KeyModule, installed in the activity-retained
 * component, adds its key to the key set.
 */
package com.landalix.features.user.ui.username;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = UsernameSetupViewModel.class
)
public final class UsernameSetupViewModel_HiltModules {
  /**
   * Private constructors keep the holder classes from being instantiated.
   */
  private UsernameSetupViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(UsernameSetupViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always returns true; the key-set entry this method marks is what matters, not the value.
      return true;
    }
  }
}

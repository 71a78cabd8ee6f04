/*
 * Registers BondSettingsViewModel with Hilt's view model support. BindsModule is installed in
 * ViewModelComponent and binds the view model into the map marked by HiltViewModelMap. KeyModule
 * is installed in ActivityRetainedComponent and adds the view model's key to the key set.
 */
package com.landalix.features.chat.ui.settings;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = BondSettingsViewModel.class
)
public final class BondSettingsViewModel_HiltModules {
  private BondSettingsViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(BondSettingsViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true only marks the key as present.
      return true;
    }
  }
}

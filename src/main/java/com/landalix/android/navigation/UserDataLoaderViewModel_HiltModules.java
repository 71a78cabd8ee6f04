/*
 * Registers UserDataLoaderViewModel through two Hilt modules. BindsModule, installed in the
 * ViewModel component, puts the view model into the HiltViewModelMap. KeyModule, installed in the
 * activity-retained component, adds its key to the matching key set, for which provide always
 * returns true.
 */
package com.landalix.android.navigation;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = UserDataLoaderViewModel.class
)
public final class UserDataLoaderViewModel_HiltModules {
  private UserDataLoaderViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(UserDataLoaderViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

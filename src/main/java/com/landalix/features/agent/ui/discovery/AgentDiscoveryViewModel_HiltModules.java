/*
 * Registers AgentDiscoveryViewModel with Hilt through two nested modules. BindsModule is installed
 * in the view model component and maps the concrete class to ViewModel. KeyModule is installed in
 * the activity-retained component and adds the class to the key set by returning true.
 */
package com.landalix.features.agent.ui.discovery;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AgentDiscoveryViewModel.class
)
public final class AgentDiscoveryViewModel_HiltModules {
  private AgentDiscoveryViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(AgentDiscoveryViewModel vm);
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

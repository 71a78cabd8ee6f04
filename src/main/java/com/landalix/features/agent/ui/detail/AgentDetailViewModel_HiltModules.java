/*
 * Registers AgentDetailViewModel with Hilt's view-model map. BindsModule, installed in the
 * view-model component, binds the concrete view model as a ViewModel entry. KeyModule, installed
 * in the activity-retained component, adds the class to the key set through a provide method that
 * returns true.
 */
package com.landalix.features.agent.ui.detail;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AgentDetailViewModel.class
)
public final class AgentDetailViewModel_HiltModules {
  /**
   * Holder class only; the private constructor blocks instantiation.
   */
  private AgentDetailViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(AgentDetailViewModel vm);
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

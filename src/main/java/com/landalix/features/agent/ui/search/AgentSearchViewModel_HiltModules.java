/*
 * Declares the two Hilt modules that register AgentSearchViewModel. KeyModule, installed in the
 * activity-retained component, adds the view model to the Hilt view-model key set. BindsModule,
 * installed in the view-model component, binds it into the ViewModel map.
 */
package com.landalix.features.agent.ui.search;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AgentSearchViewModel.class
)
public final class AgentSearchViewModel_HiltModules {
  /**
   * The private constructors on this holder and on both modules block instantiation, so only the
   * static or abstract members are used.
   */
  private AgentSearchViewModel_HiltModules() {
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

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(AgentSearchViewModel vm);
  }
}

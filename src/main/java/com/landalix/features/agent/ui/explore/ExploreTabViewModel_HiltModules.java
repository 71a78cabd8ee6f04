/*
 * Groups the two Hilt modules that register ExploreTabViewModel as a Hilt view model. KeyModule,
 * installed in the activity-retained component, contributes its key. BindsModule, installed in the
 * view-model component, binds the concrete type into the ViewModel map.
 */
package com.landalix.features.agent.ui.explore;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ExploreTabViewModel.class
)
public final class ExploreTabViewModel_HiltModules {
  private ExploreTabViewModel_HiltModules() {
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
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(ExploreTabViewModel vm);
  }
}

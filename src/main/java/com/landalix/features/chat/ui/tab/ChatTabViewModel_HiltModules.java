/*
 * Registers ChatTabViewModel with Hilt's view-model map. BindsModule, installed in the view-model
 * component, binds the view model as a ViewModel entry. KeyModule, installed in the
 * activity-retained component, adds its key to the key set.
 */
package com.landalix.features.chat.ui.tab;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ChatTabViewModel.class
)
public final class ChatTabViewModel_HiltModules {
  private ChatTabViewModel_HiltModules() {
  }

  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(ChatTabViewModel vm);
  }

  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    // The constant true is the value registered under this view model's key in the key set.
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

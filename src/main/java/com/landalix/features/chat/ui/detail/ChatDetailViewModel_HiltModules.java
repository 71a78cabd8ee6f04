/*
 * Registers ChatDetailViewModel with Hilt in two parts: KeyModule, in the activity-retained
 * component, adds the class to the view model key set, and BindsModule, in the view model
 * component, binds ChatDetailViewModel under the ViewModel type.
 */
package com.landalix.features.chat.ui.detail;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ChatDetailViewModel.class
)
public final class ChatDetailViewModel_HiltModules {
  private ChatDetailViewModel_HiltModules() {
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
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Declared abstract with no body: the annotation, the parameter type and the return type tell
     * Hilt to expose ChatDetailViewModel as a ViewModel in its view model map.
     */
    @HiltViewModelMap
    public abstract ViewModel binds(ChatDetailViewModel vm);
  }
}

/*
 * Registers ChatListViewModel with Hilt. BindsModule lives in the view model component and maps
 * the concrete class to ViewModel. KeyModule lives in the activity-retained component and marks
 * the class as present in the key set by returning true.
 */
package com.landalix.features.chat.ui.list;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ChatListViewModel.class
)
public final class ChatListViewModel_HiltModules {
  private ChatListViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(ChatListViewModel vm);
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

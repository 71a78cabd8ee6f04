/*
 * Registers AccountTabViewModel with Hilt's view model map: BindsModule, installed in the
 * ViewModelComponent, binds the view model into the map as a ViewModel, and KeyModule, installed
 * in the ActivityRetainedComponent, contributes its key to the HiltViewModelMap key set.
 */
package com.landalix.features.user.ui.account;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = AccountTabViewModel.class)
public final class AccountTabViewModel_HiltModules {
  /**
   * Only holds the nested modules, so it is never instantiated.
   */
  private AccountTabViewModel_HiltModules() {}

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * binds has no body; Dagger supplies the binding from the AccountTabViewModel parameter.
     */
    @HiltViewModelMap
    public abstract ViewModel binds(AccountTabViewModel viewModel);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

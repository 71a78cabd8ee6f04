/*
 * Registers TransactionHistoryViewModel with Hilt. KeyModule, in the activity-retained component,
 * adds the class to the set of known view-model keys. BindsModule, in the view-model component,
 * maps that key to the instance as a ViewModel.
 */
package com.landalix.features.pay.ui.transaction;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = TransactionHistoryViewModel.class
)
public final class TransactionHistoryViewModel_HiltModules {
  private TransactionHistoryViewModel_HiltModules() {
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // This value is fixed; only the entry under this class key counts.
      return true;
    }
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(TransactionHistoryViewModel vm);
  }
}

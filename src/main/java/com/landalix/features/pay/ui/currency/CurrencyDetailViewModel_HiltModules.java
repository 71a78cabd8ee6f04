/*
 * Registers CurrencyDetailViewModel with Hilt's view model map. BindsModule, installed in
 * ViewModelComponent, binds the view model as f0_2 under its class key. KeyModule, installed in
 * ActivityRetainedComponent, puts that same key into the key set. Neither nested class can be
 * built from outside, because both constructors are private.
 */
package com.landalix.features.pay.ui.currency;

import androidx.lifecycle.f0_2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CurrencyDetailViewModel.class
)
public final class CurrencyDetailViewModel_HiltModules {
  private CurrencyDetailViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract f0_2 binds(
        CurrencyDetailViewModel viewModel);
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

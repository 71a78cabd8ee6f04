/*
 * Hilt modules that register StoreViewModel. KeyModule contributes its key to the view model key
 * set in the activity-retained component. BindsModule binds the view model into the ViewModel map
 * in the view model component.
 */
package com.landalix.features.pay.ui.store;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = StoreViewModel.class)
public final class StoreViewModel_HiltModules {

    @InstallIn(value = {ActivityRetainedComponent.class})
    public static final class KeyModule {

        private KeyModule() {
        }

        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // Returns the constant true; the binding is there so the StoreViewModel key gets
            // registered.
            return true;
        }
    }

    @InstallIn(value = {ViewModelComponent.class})
    public static abstract class BindsModule {

        private BindsModule() {
        }

        @HiltViewModelMap
        public abstract ViewModel binds(StoreViewModel storeViewModel);
    }

    private StoreViewModel_HiltModules() {
    }
}

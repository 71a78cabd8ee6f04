/*
 * Registers UserSettingsViewModel with Hilt's view model support through two nested modules. One
 * contributes the class to the view model key set, and the other binds the concrete view model as
 * a ViewModel in the view model map.
 */
package com.landalix.features.user.ui.settings;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = UserSettingsViewModel.class)
public final class UserSettingsViewModel_HiltModules {

    /**
     * The key set entry is installed in the activity-retained component, while the binding below
     * is installed in the view model component.
     */
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }

        private KeyModule() {
        }
    }

    /**
     * Private constructors here and in the nested classes keep these holders from being
     * instantiated.
     */
    private UserSettingsViewModel_HiltModules() {
    }

    @InstallIn({ViewModelComponent.class})
    public static abstract class BindsModule {
        @HiltViewModelMap
        public abstract ViewModel binds(UserSettingsViewModel viewModel);

        private BindsModule() {
        }
    }
}

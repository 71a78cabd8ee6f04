/*
 * Registers ChatSearchViewModel with Hilt's view model support through two nested modules that are
 * never instantiated. KeyModule, installed in the activity-retained component, adds the view model
 * to Hilt's key set. BindsModule, installed in the view model component, binds ChatSearchViewModel
 * into the ViewModel map so Hilt can create it by its class key.
 */
package com.landalix.features.chat.ui.search;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = ChatSearchViewModel.class)
public final class ChatSearchViewModel_HiltModules {
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        /**
         * The returned true only satisfies the method signature; membership comes from the
         * annotation.
         */
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }

        private KeyModule() {
        }
    }

    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
        /**
         * Abstract, because Dagger generates the binding and the method is never called directly.
         */
        @HiltViewModelMap
        public abstract ViewModel binds(ChatSearchViewModel vm);

        private BindsModule() {
        }
    }

    private ChatSearchViewModel_HiltModules() {
    }
}

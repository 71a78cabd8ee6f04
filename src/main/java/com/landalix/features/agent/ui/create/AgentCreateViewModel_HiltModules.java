/*
 * Registers AgentCreateViewModel with Hilt's view-model map through two nested modules. KeyModule
 * is installed in the activity-retained component and adds the class to the key set. BindsModule
 * is installed in the view-model component and binds the concrete view model as a ViewModel entry
 * of that map.
 */
package com.landalix.features.agent.ui.create;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = AgentCreateViewModel.class
)
public final class AgentCreateViewModel_HiltModules {
    private AgentCreateViewModel_HiltModules() {
    }

    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        private KeyModule() {
        }

        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }

    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @HiltViewModelMap
        public abstract ViewModel binds(AgentCreateViewModel agentCreateViewModel);
    }
}

/*
 * Supplies the KeyModule boolean through one shared factory instance: create returns the holder's
 * INSTANCE, and get and provide both delegate to KeyModule.provide, which returns true.
 */
package com.landalix.features.agent.ui.create;

import dagger.internal.Factory;

public final class AgentCreateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public Boolean get() {
        return provide();
    }

    public static AgentCreateViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return AgentCreateViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * The holder class defers building INSTANCE until create first touches it.
     */
    public static final class InstanceHolder {
        static final AgentCreateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AgentCreateViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}

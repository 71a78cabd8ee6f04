/*
 * Dagger factory for KeyModule's provide() value. It holds no state, so every create() call
 * returns one shared instance, built in a holder class on first use. get() just delegates to
 * KeyModule.provide().
 */
package com.landalix.features.pay.ui.store;

import dagger.internal.Factory;

public final class StoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {

    public static final class InstanceHolder {
        static final StoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE;

        private InstanceHolder() {
        }

        static {
            // The JVM runs this once, when InstanceHolder is first initialized, so concurrent
            // create() calls all see the same instance.
            StoreViewModel_HiltModules_KeyModule_ProvideFactory storeViewModel_HiltModules_KeyModule_ProvideFactory = new StoreViewModel_HiltModules_KeyModule_ProvideFactory();
            INSTANCE = storeViewModel_HiltModules_KeyModule_ProvideFactory;
        }
    }

    @Override
    public Boolean get() {
        return provide();
    }

    public static StoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return StoreViewModel_HiltModules.KeyModule.provide();
    }
}

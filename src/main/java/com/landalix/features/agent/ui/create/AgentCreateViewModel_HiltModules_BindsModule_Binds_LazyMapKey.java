/*
 * Holds the fully qualified view model class name used as the lazy map key for the BindsModule
 * binding.
 */
package com.landalix.features.agent.ui.create;

public final class AgentCreateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static AgentCreateViewModel keepFieldType;

    public static String lazyClassKeyName = "com.landalix.features.agent.ui.create.AgentCreateViewModel";
}

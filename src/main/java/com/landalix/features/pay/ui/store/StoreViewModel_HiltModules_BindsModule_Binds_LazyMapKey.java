/*
 * Exposes StoreViewModel's fully qualified class name as the lazy map key for the binds module.
 */
package com.landalix.features.pay.ui.store;

public final class StoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = StoreViewModel.class.getName();
    static StoreViewModel keepFieldType = null;
}

/*
 * Exposes one AppInfo value as a Function0. Type 0 yields the version name, and type 1 or any
 * other value yields the version code.
 */
package com.landalix.core.common.api.utils;

import kotlin.jvm.functions.Function0;

/**
 * Supplies AppInfo values by type.
 */
public final class AppInfoSupplier implements Function0 {

    public final AppInfo info;
    public final int type;

    public AppInfoSupplier(AppInfo info, int type) {
        this.info = info;
        this.type = type;
    }

    @Override
    public Object invoke() {
        switch (type) {
            case 0:
                return info.getVersionName();
            case 1:
            default:
                return info.getVersionCode();
        }
    }
}

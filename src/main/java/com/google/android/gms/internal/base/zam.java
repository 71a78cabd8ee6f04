/*
 * Subclass of ActionClickLambda that only passes the constant 10 to its superclass constructor.
 */
package com.google.android.gms.internal.base;

import collection.ActionClickLambda;

public final class zam extends ActionClickLambda {
    public zam() {
        super(10);
    }
}

/*
 * Base of service models: keeps the Context given at construction and returns it from getContext.
 */
package com.teltero.api.base.baseservice.model;

import android.content.Context;

/**
 * Model of a service.
 */
public abstract class BaseServiceModel {
    private final Context context;

    public BaseServiceModel(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}

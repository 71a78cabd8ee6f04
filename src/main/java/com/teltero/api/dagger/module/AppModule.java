package com.teltero.api.dagger.module;

import android.content.Context;

/**
 * Supplies the application context to the app component.
 */
public class AppModule {
    private final Context context;

    public AppModule(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context provideContext() {
        return context;
    }
}

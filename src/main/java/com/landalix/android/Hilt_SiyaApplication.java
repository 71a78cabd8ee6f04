/*
 * Gives the application its Hilt singleton component and injects SiyaApplication's fields. The
 * component manager holds a supplier that builds the Dagger singleton component.
 * generatedComponent hands back the component that the manager produces from that supplier.
 * onCreate casts the component to the generated injector and injects this instance before the
 * platform's onCreate runs.
 */
package com.landalix.android;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of SiyaApplication: builds the application-wide component on first use and injects the
 * application's fields in onCreate, before SiyaApplication's own onCreate code runs.
 */
public abstract class Hilt_SiyaApplication extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // The application itself goes into the context module, so the component's application
            // Context is this instance.
            return DaggerSiyaApplication_HiltComponents_SingletonC.builder()
                    .applicationContextModule(new ApplicationContextModule(Hilt_SiyaApplication.this))
                    .build();
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        hiltInternalInject();
        super.onCreate();
    }

    protected void hiltInternalInject() {
        if (!injected) {
            // The flag is set before the inject call, so a repeated hiltInternalInject call, for
            // example from a subclass, skips injection.
            injected = true;
            ((SiyaApplication_GeneratedInjector) generatedComponent()).injectSiyaApplication(UnsafeCasts.<SiyaApplication>unsafeCast(this));
        }
    }
}

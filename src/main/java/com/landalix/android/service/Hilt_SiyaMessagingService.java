/*
 * Gives a Firebase messaging service a Hilt service component, built lazily, and fills the
 * subclass's injected members once from onCreate. componentManager() creates the
 * ServiceComponentManager, generatedComponent() reads through it, and inject() casts that
 * component to the service's injector entry point and passes this service to it.
 */
package com.landalix.android.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SiyaMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the null test outside the lock only sees a manager once it is fully built.
     */
    private volatile ServiceComponentManager componentManager;

    private boolean injected;

    private final Object componentManagerLock = new Object();

    @Override
    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((SiyaMessagingService_GeneratedInjector) generatedComponent())
                    .injectSiyaMessagingService(UnsafeCasts.<SiyaMessagingService>unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so the members are set before the base class
        // starts.
        inject();
        super.onCreate();
    }
}

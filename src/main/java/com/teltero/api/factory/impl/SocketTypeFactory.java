/*
 * Keeps one process-wide list of socket event listeners and hands each event id, with its
 * arguments, to every registered listener in the order they were added.
 */
package com.teltero.api.factory.impl;

import com.teltero.api.socket.IEmitterListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each socket event on to the listeners registered for the app's socket messages.
 */
public class SocketTypeFactory {
    private static SocketTypeFactory instance;

    /**
     * Copy-on-write, so a listener may add or remove listeners during dispatch without breaking
     * the loop, which sees the list as it was when dispatch began.
     */
    private final List<IEmitterListener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized SocketTypeFactory getInstance() {
        if (instance == null) {
            instance = new SocketTypeFactory();
        }
        return instance;
    }

    public void addListener(IEmitterListener listener) {
        listeners.add(listener);
    }

    public void removeListener(IEmitterListener listener) {
        listeners.remove(listener);
    }

    /**
     * Listeners run on the caller's thread.
     */
    public void filtrationSocketType(String eventId, Object... args) {
        for (IEmitterListener listener : listeners) {
            listener.emitterListenerResult(eventId, args);
        }
    }
}

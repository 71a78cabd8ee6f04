/*
 * Both callbacks default to no-ops, so implementers override only what they need.
 */
package com.teltero.api.socket;

public interface IEmitterListener {
    default void emitterListenerResult(String event, Object... args) {
    }
    default void requestSocketResult(String event, String vcid, Object... args) {
    }
}

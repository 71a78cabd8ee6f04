/*
 * Joins TimeListener and TimeEventSink so one implementor receives both sets of callbacks.
 */
package app.time.model;

public interface TimeListenerHost extends TimeListener, TimeEventSink {
}

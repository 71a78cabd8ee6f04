/*
 * Text listener that also receives TimeEvent values, a clear signal, and start, update and end
 * notices carrying a TimeRecord.
 */
package app.time.model;

public interface TimeEventSink extends TextListener {

    void onEvent(TimeEvent event);

    void onEventStart(TimeRecord descriptor);

    void onClear();

    void onEventEnd(TimeRecord descriptor);

    void onEventUpdate(TimeRecord descriptor);
}

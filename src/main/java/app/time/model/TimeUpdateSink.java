/*
 * Text listener that gets change, finish and cancel notices, each carrying a TimeRecord.
 */
package app.time.model;

public interface TimeUpdateSink extends TextListener {

    void onChange(TimeRecord descriptor);

    void onFinish(TimeRecord descriptor);

    void onCancel(TimeRecord descriptor);
}

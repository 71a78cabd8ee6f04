/*
 * Text listener that receives TimeStep values and start, update and end notices carrying a
 * TimeRecord.
 */
package app.time.model;

public interface TimeListener extends TextListener {

    void onStep(TimeStep value);

    void onStart(TimeRecord descriptor);

    void onEnd(TimeRecord descriptor);

    void onUpdate(TimeRecord descriptor);
}

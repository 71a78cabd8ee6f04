/*
 * A TimeEventSink that can also apply a Parser.
 */
package app.time.model;

import siya.format.structure.Parser;

public interface ProgressRendererBase extends TimeEventSink {

    void apply(Parser descriptor);
}

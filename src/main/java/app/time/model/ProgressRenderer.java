/*
 * A TimeListener that can also render from a Parser.
 */
package app.time.model;

import siya.format.structure.Parser;

public interface ProgressRenderer extends TimeListener {

    void render(Parser descriptor);
}

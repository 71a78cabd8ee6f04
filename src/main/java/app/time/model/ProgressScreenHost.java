/*
 * A TextListener that exposes Bytes content, attach and update hooks taking Function1 callbacks,
 * and a duplicate method returning another host.
 */
package app.time.model;

import buffers.Bytes;
import kotlin.jvm.functions.Function1;

public interface ProgressScreenHost extends TextListener {

    Bytes getContent();

    void attach(Function1[] key, Function1 value);

    void update(String canonical, Function1 action);

    ProgressScreenHost duplicate();
}

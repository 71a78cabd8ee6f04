package app.time.model;

import buffers.Bytes;
import composeutil.ValueCallback;

/**
 * Host that can copy itself and register callbacks, by key array or by canonical name.
 */
public interface ProgressScreenHost extends TextListener {

    Bytes getContent();

    void attach(ValueCallback[] key, ValueCallback value);

    void update(String canonical, ValueCallback action);

    ProgressScreenHost duplicate();
}

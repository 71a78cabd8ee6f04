/*
 * Builds one KeyWrapper at class load. A one-byte KeyBuffer is filled by the seed handler, closed,
 * and its result is wrapped as key. A second buffer then goes through the verify handler and is
 * closed, and its result is discarded.
 */
package app.time.model;

import buffers.Bytes;
import closing.CloseableKt;
import keys.KeyFactory;

public abstract class KeyHolder {

    public static final KeyWrapper key;

    static {
        KeyFactory factory = KeyDefaults.instance;
        KeyHandlers handler = KeyHandlers.seed;
        // Calling getClass fails with NullPointerException if KeyDefaults.instance is null, before
        // any buffer is built.
        factory.getClass();
        KeyBuffer buffer = new KeyBuffer(new Bytes(1, (byte) 0));
        handler.invoke(buffer);
        key = new KeyWrapper(CloseableKt.closeAndGet(buffer));
        handler = KeyHandlers.verify;
        buffer = new KeyBuffer(new Bytes(1, (byte) 0));
        handler.invoke(buffer);
        CloseableKt.closeAndGet(buffer);
    }
}

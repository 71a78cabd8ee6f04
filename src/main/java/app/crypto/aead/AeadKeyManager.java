/*
 * Adapts a KeyedPrimitiveSet of AEAD primitives into a single AeadPrimitive. Its input and output
 * class are both AeadPrimitive, and wrap returns a PrefixedAead over the set. PrefixedAead uses
 * the shared logger to report prefix-matched decryption failures.
 */
package app.crypto.aead;

import primitives.AeadPrimitive;
import primitives.PrimitiveAdapter;

import sets.KeyedPrimitiveSet;

import java.util.logging.Logger;

public final class AeadKeyManager implements PrimitiveAdapter {
    public static final Logger logger = Logger.getLogger(AeadKeyManager.class.getName());
    public static final AeadKeyManager INSTANCE = new AeadKeyManager();

    @Override
    public final Class inputClass() {
        return AeadPrimitive.class;
    }

    @Override
    public final Class outputClass() {
        return AeadPrimitive.class;
    }

    @Override
    public final Object wrap(KeyedPrimitiveSet primitiveSet) {
        return new PrefixedAead(primitiveSet);
    }
}

/*
 * Registers AEAD support with KeyRegistry once, when the class is first initialized. It builds a
 * single-entry factory map for AeadPrimitive and registers the AeadKeyManager wrapper. Unless
 * ConfigFlags.restricted is set, it also registers a key manager for KeyProto keys. A
 * GeneralSecurityException from registration is rethrown as ExceptionInInitializerError, so the
 * class fails to load and later uses of it throw NoClassDefFoundError.
 */
package app.crypto.aead;

import flags.ConfigFlags;

import managers.KeyManagerSpec;
import managers.PrimitiveFactory;

import primitives.AeadPrimitive;
import primitives.KeyRegistry;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

import proto.ConfigMessage;
import proto.KeyProto;

public abstract class KeyManagerRegistrar {
    public static final int FLAGS;

    static {
        FLAGS = 0;
        PrimitiveFactory[] factories = new PrimitiveFactory[]{new PrimitiveFactory(AeadPrimitive.class, 9)};
        HashMap map = new HashMap();
        PrimitiveFactory factory = factories[0];
        // Each primitive class may have only one factory, and a repeated class raises
        // IllegalArgumentException.
        if (map.containsKey(factory.primitiveClass)) {
            String message = androidx.compose.ui.input.pointer.a_2.p(factory.primitiveClass,
                    new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive "));
            throw new IllegalArgumentException(message);
        }
        map.put(factory.primitiveClass, factory);
        Class primitiveClass = factories[0].primitiveClass;
        Collections.unmodifiableMap(map);
        int index = ConfigMessage.CONFIG_NAME_FIELD_NUMBER;
        try {
            KeyRegistry.registerWrapper(AeadKeyManager.INSTANCE);
            // When restricted is set, only the wrapper is registered and no key manager is added.
            if (!ConfigFlags.restricted.get()) {
                PrimitiveFactory[] registerFactories = new PrimitiveFactory[]{new PrimitiveFactory(AeadPrimitive.class, 9)};
                KeyRegistry.registerKeyManager(new KeyManagerSpec(KeyProto.class, registerFactories, 8), true);
            }
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}

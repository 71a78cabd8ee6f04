/*
 * Presents a set of keyed AEAD primitives as one AeadPrimitive. Encryption always uses the set's
 * primary entry and passes that entry's output prefix, together with its ciphertext, to p0_2.g.
 * Decryption first tries entries whose prefix matches the first 5 bytes, applying them to the
 * remaining bytes. It then tries raw entries on the whole input and returns the first success.
 * Both monitors end up as the no-op logger.
 */
package app.crypto.aead;

import annotations.Annotations;

import com.google.crypto.tink.shaded.protobuf.p0_2;

import logging.MonitoringLogger;

import monitoring.MonitoringClient;
import monitoring.MonitoringRegistry;
import monitoring.MonitoringUtil;

import primitives.AeadPrimitive;
import primitives.PrefixConstants;
import primitives.PrimitiveEntry;

import sets.KeyedPrimitiveSet;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

public final class PrefixedAead implements AeadPrimitive {
    public final KeyedPrimitiveSet primitiveSet;
    public final MonitoringLogger decryptMonitor;
    public final MonitoringLogger encryptMonitor;

    public PrefixedAead(KeyedPrimitiveSet primitiveSet) {
        this.primitiveSet = primitiveSet;
        MonitoringLogger noopLogger = MonitoringUtil.NOOP_LOGGER;
        // Only a set with annotations looks up a monitoring client, and with no annotations the
        // lookup is skipped.
        boolean hasNoEntries = ((Annotations) primitiveSet.annotations).entries.isEmpty();
        MonitoringLogger monitor = noopLogger;
        if (!hasNoEntries) {
            // The global registry's client is used if one is set, otherwise the default client.
            MonitoringClient instance = (MonitoringClient) MonitoringRegistry.global.reference.get();
            MonitoringClient resolved = instance;
            if (resolved == null) {
                resolved = MonitoringRegistry.DEFAULT_CLIENT;
            }
            MonitoringUtil.describe(primitiveSet);
            resolved.getClass();
        }
        this.encryptMonitor = monitor;
        this.decryptMonitor = monitor;
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] aad) throws GeneralSecurityException {
        MonitoringLogger encryptMonitor = this.encryptMonitor;
        KeyedPrimitiveSet primitiveSet = this.primitiveSet;
        try {
            byte[] prefix = ((PrimitiveEntry) primitiveSet.primary).outputPrefix;
            // The prefix is passed as a copy, so the entry's own array is not handed on, and a
            // null prefix stays null.
            byte[] ciphertext = p0_2.g(prefix == null ? null : Arrays.copyOf(prefix, prefix.length),
                    ((AeadPrimitive) ((PrimitiveEntry) primitiveSet.primary).primitive).encrypt(plaintext, aad));
            int keyId = ((PrimitiveEntry) primitiveSet.primary).keyId;
            encryptMonitor.getClass();
            return ciphertext;
        } catch (GeneralSecurityException e) {
            encryptMonitor.getClass();
            throw e;
        }
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] aad) throws GeneralSecurityException {
        // Inputs of 5 bytes or fewer skip the prefixed entries, since a prefix needs at least one
        // byte after it. For example, a 20-byte input splits into a 5-byte prefix and a 15-byte
        // body.
        if (ciphertext.length > 5) {
            byte[] prefix = Arrays.copyOf(ciphertext, 5);
            byte[] remainder = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            for (PrimitiveEntry entry : (List<PrimitiveEntry>) this.primitiveSet.getByPrefix(prefix)) {
                try {
                    byte[] plaintext = ((AeadPrimitive) entry.primitive).decrypt(remainder, aad);
                    this.decryptMonitor.getClass();
                    return plaintext;
                } catch (GeneralSecurityException e) {
                    // A prefix can match several entries, so a failure is logged and the next
                    // matching entry is tried.
                    AeadKeyManager.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
                }
            }
        }
        // Fall back to keys that add no prefix.
        for (PrimitiveEntry entry : (List<PrimitiveEntry>) this.primitiveSet.getByPrefix(PrefixConstants.RAW_PREFIX)) {
            try {
                // Raw entries get the whole input, since none of it is a prefix for them, and
                // their failures are dropped silently.
                byte[] plaintext = ((AeadPrimitive) entry.primitive).decrypt(ciphertext, aad);
                this.decryptMonitor.getClass();
                return plaintext;
            } catch (GeneralSecurityException ignored) {
            }
        }
        this.decryptMonitor.getClass();
        // Reached when no prefixed or raw entry decrypts the input, including when the set has no
        // such entries.
        throw new GeneralSecurityException("decryption failed");
    }
}

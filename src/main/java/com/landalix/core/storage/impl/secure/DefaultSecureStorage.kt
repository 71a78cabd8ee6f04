package com.landalix.core.storage.impl.secure

import androidx.security.crypto.MasterKey
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import android.util.Log
import com.landalix.core.network.impl.DefaultTokenManager
import com.landalix.core.storage.api.IntegrityResult
import com.landalix.core.storage.api.SecureConfig
import com.landalix.core.storage.api.SecureStorage
import com.landalix.core.storage.api.SecureStorageException
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.GeneralSecurityException
import java.security.KeyStoreException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.flow.Flow
import androidx.security.crypto.EncryptedSharedPreferences

/**
 * Singleton over the application context; every read and write runs on Dispatchers.IO, and a null
 * encryptedPrefs means "not initialized" to every method here.
 */
@Singleton
class DefaultSecureStorage @Inject constructor(
    @ApplicationContext private val context: Context
) : SecureStorage {

    /**
     * Despite the name, this can hold unencrypted in-memory preferences once fallback mode has run,
     * and it goes back to null on shutdown.
     */
    private var encryptedPrefs: SharedPreferences? = null
    private var config: SecureConfig? = null
    private val initMutex = Mutex()

    /**
     * AEADBadTagException and KeyStoreException are both GeneralSecurityException subclasses, so
     * they must stay ahead of that catch; all three end in recovery, but only the general one
     * logs.
     */
    suspend fun initialize(config: SecureConfig) = withContext(Dispatchers.IO) {
        // Set before the try, so config stays non-null even when opening the store fails, and
        // ensureInitialized then passes.
        this@DefaultSecureStorage.config = config
        try {
            // Create master key
            val masterKey = MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

            // Initialize encrypted shared preferences
            encryptedPrefs = EncryptedSharedPreferences.create(
                context,
                "siya_secure_storage",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: javax.crypto.AEADBadTagException) {
            // Handle corrupted keystore
            recoverFromCorruptedKeystore(config)
        } catch (e: KeyStoreException) {
            // Handle other keystore issues
            recoverFromCorruptedKeystore(config)
        } catch (e: GeneralSecurityException) {
            // Handle other security-related exceptions
            Log.w("SecureStorage", "General security error, attempting recovery", e)
            // A failed recovery ends in fallback mode; only a failed fallback throws
            // KeystoreException from inside this catch, unwrapped by the final Exception catch.
            recoverFromCorruptedKeystore(config)
        } catch (e: Exception) {
            // Final fallback - throw the exception
            throw SecureStorageException.KeystoreException("Failed to initialize secure storage", e)
        }
    }

    /**
     * Attempts to recover from a corrupted Android Keystore by:
     * 1. Clearing corrupted preferences files
     * 2. Creating a fresh master key
     * 3. Reinitializing the encrypted shared preferences
     *
     * WARNING: This will permanently delete all existing encrypted data
     */
    private suspend fun recoverFromCorruptedKeystore(config: SecureConfig) = withContext(Dispatchers.IO) {
        // The preferences files are in the shared_prefs directory of the app's data dir.
        val sharedPrefsDir = java.io.File(context.applicationInfo.dataDir, "shared_prefs")
        try {
            // Clear potentially corrupted preferences files
            val preferencesPath = java.io.File(sharedPrefsDir, "siya_secure_storage.xml")
            // The delete result is ignored; a file that cannot be deleted does not stop the reopen
            // below.
            if (preferencesPath.exists()) {
                preferencesPath.delete()
            }

            // Clear any backup files
            val backupPreferencesPath = java.io.File(sharedPrefsDir, "siya_secure_storage.xml.bak")
            if (backupPreferencesPath.exists()) {
                backupPreferencesPath.delete()
            }
            // The failed open left this store in the app's in-memory preferences cache; dropping it
            // lets the reopen below under the same name start from an empty file.
            context.deleteSharedPreferences("siya_secure_storage")

            // Clear keyset files
            val keysetPrefsPath = java.io.File(sharedPrefsDir, "__androidx_security_crypto_encrypted_prefs_key_keyset__.xml")
            if (keysetPrefsPath.exists()) {
                keysetPrefsPath.delete()
            }

            val valueKeysetPrefsPath = java.io.File(sharedPrefsDir, "__androidx_security_crypto_encrypted_prefs_value_keyset__.xml")
            if (valueKeysetPrefsPath.exists()) {
                valueKeysetPrefsPath.delete()
            }

            // Create new master key
            val keyStore = java.security.KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            if (keyStore.containsAlias(MasterKey.DEFAULT_MASTER_KEY_ALIAS)) {
                keyStore.deleteEntry(MasterKey.DEFAULT_MASTER_KEY_ALIAS)
            }
            val masterKey = MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

            // Reinitialize encrypted shared preferences
            encryptedPrefs = EncryptedSharedPreferences.create(
                context,
                "siya_secure_storage",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )

            Log.w("SecureStorage", "Successfully recovered from corrupted keystore")

        } catch (e: Exception) {
            // No keystore to make a new master key with: the in-memory fallback storage, as auto-initialization uses
            Log.e("SecureStorage", "Failed to recover from corrupted keystore, using fallback storage", e)
            initializeWithFallbackMode()
        }
    }

    override suspend fun putString(key: String, value: String) = withContext(Dispatchers.IO) {
        try {
            ensureInitialized()
            requirePrefs().edit()
                .putString(key, value)
                .apply()
        } catch (e: IllegalStateException) {
            // This matches the messages thrown by requirePrefs and ensureInitialized; both contain
            // "not initialized", and rewording either one turns this retry into an
            // EncryptionException.
            if (e.message?.contains("not initialized") == true) {
                // Try to initialize if not already done
                initializeWithDefaultConfig()
                // An exception thrown inside a catch block is not caught by the sibling catch
                // below, so a failure in this retry propagates unwrapped.
                requirePrefs().edit()
                    .putString(key, value)
                    .apply()
            } else {
                throw SecureStorageException.EncryptionException("Failed to encrypt string", e)
            }
        } catch (e: Exception) {
            throw SecureStorageException.EncryptionException("Failed to encrypt string", e)
        }
    }

    /**
     * An uninitialized store yields null here instead of an exception, as do unreadable entries
     * that raise AEADBadTagException or KeyStoreException.
     */
    override suspend fun getString(key: String): String? = withContext(Dispatchers.IO) {
        try {
            requirePrefs().getString(key, null)
        } catch (e: IllegalStateException) {
            if (e.message?.contains("not initialized") == true) {
                null // Return null instead of throwing if not initialized
            } else {
                throw SecureStorageException.DecryptionException("Failed to decrypt string", e)
            }
        } catch (e: javax.crypto.AEADBadTagException) {
            // Handle corrupted data gracefully
            Log.w("SecureStorage", "Corrupted data for key: $key")
            null
        } catch (e: KeyStoreException) {
            // Handle keystore issues gracefully
            Log.w("SecureStorage", "KeyStore error for key: $key")
            null
        } catch (e: Exception) {
            throw SecureStorageException.DecryptionException("Failed to decrypt string", e)
        }
    }

    override suspend fun getString(key: String, defaultValue: String): String = withContext(Dispatchers.IO) {
        // Null covers an absent key, an unreadable entry and an uninitialized store alike, so all
        // three produce defaultValue.
        getString(key) ?: defaultValue
    }

    /**
     * Runs on the caller's thread and never triggers auto-initialization; before initialize it
     * returns null.
     */
    override fun getStringNow(key: String): String? = try {
        encryptedPrefs?.getString(key, null)
    } catch (e: Exception) {
        Log.w("SecureStorage", "Failed to get string synchronously: $key", e)
        null
    }

    override suspend fun putBoolean(key: String, value: Boolean) = withContext(Dispatchers.IO) {
        try {
            ensureInitialized()
            requirePrefs().edit()
                .putBoolean(key, value)
                .apply()
        } catch (e: IllegalStateException) {
            if (e.message?.contains("not initialized") == true) {
                // Try to initialize if not already done
                initializeWithDefaultConfig()
                requirePrefs().edit()
                    .putBoolean(key, value)
                    .apply()
            } else {
                throw SecureStorageException.EncryptionException("Failed to encrypt boolean", e)
            }
        } catch (e: Exception) {
            throw SecureStorageException.EncryptionException("Failed to encrypt boolean", e)
        }
    }

    /**
     * An uninitialized store returns defaultValue, but AEADBadTagException and KeyStoreException
     * reach the last catch and become a DecryptionException.
     */
    override suspend fun getBoolean(key: String, defaultValue: Boolean): Boolean = withContext(Dispatchers.IO) {
        try {
            requirePrefs().getBoolean(key, defaultValue)
        } catch (e: IllegalStateException) {
            if (e.message?.contains("not initialized") == true) {
                defaultValue
            } else {
                throw SecureStorageException.DecryptionException("Failed to decrypt boolean", e)
            }
        } catch (e: Exception) {
            throw SecureStorageException.DecryptionException("Failed to decrypt boolean", e)
        }
    }

    override suspend fun putInt(key: String, value: Int) = withContext(Dispatchers.IO) {
        try {
            ensureInitialized()
            requirePrefs().edit()
                .putInt(key, value)
                .apply()
        } catch (e: IllegalStateException) {
            if (e.message?.contains("not initialized") == true) {
                // Try to initialize if not already done
                initializeWithDefaultConfig()
                requirePrefs().edit()
                    .putInt(key, value)
                    .apply()
            } else {
                throw SecureStorageException.EncryptionException("Failed to encrypt int", e)
            }
        } catch (e: Exception) {
            throw SecureStorageException.EncryptionException("Failed to encrypt int", e)
        }
    }

    /**
     * There is no "not initialized" branch here, so reading before initialize ends in
     * DecryptionException rather than defaultValue.
     */
    override suspend fun getInt(key: String, defaultValue: Int): Int = withContext(Dispatchers.IO) {
        try {
            requirePrefs().getInt(key, defaultValue)
        } catch (e: javax.crypto.AEADBadTagException) {
            // Handle corrupted data gracefully
            Log.w("SecureStorage", "Corrupted int data for key: $key")
            defaultValue
        } catch (e: KeyStoreException) {
            // Handle keystore issues gracefully
            Log.w("SecureStorage", "KeyStore error for int key: $key")
            defaultValue
        } catch (e: Exception) {
            throw SecureStorageException.DecryptionException("Failed to decrypt int", e)
        }
    }

    override suspend fun putLong(key: String, value: Long) = withContext(Dispatchers.IO) {
        try {
            ensureInitialized()
            requirePrefs().edit()
                .putLong(key, value)
                .apply()
        } catch (e: IllegalStateException) {
            if (e.message?.contains("not initialized") == true) {
                // Try to initialize if not already done
                initializeWithDefaultConfig()
                requirePrefs().edit()
                    .putLong(key, value)
                    .apply()
            } else {
                throw SecureStorageException.EncryptionException("Failed to encrypt long", e)
            }
        } catch (e: Exception) {
            throw SecureStorageException.EncryptionException("Failed to encrypt long", e)
        }
    }

    override suspend fun getLong(key: String, defaultValue: Long): Long = withContext(Dispatchers.IO) {
        try {
            requirePrefs().getLong(key, defaultValue)
        } catch (e: javax.crypto.AEADBadTagException) {
            // Handle corrupted data gracefully
            Log.w("SecureStorage", "Corrupted long data for key: $key")
            defaultValue
        } catch (e: KeyStoreException) {
            // Handle keystore issues gracefully
            Log.w("SecureStorage", "KeyStore error for long key: $key")
            defaultValue
        } catch (e: Exception) {
            throw SecureStorageException.DecryptionException("Failed to decrypt long", e)
        }
    }

    override suspend fun putFloat(key: String, value: Float) = withContext(Dispatchers.IO) {
        try {
            ensureInitialized()
            requirePrefs().edit()
                .putFloat(key, value)
                .apply()
        } catch (e: IllegalStateException) {
            if (e.message?.contains("not initialized") == true) {
                // Try to initialize if not already done
                initializeWithDefaultConfig()
                requirePrefs().edit()
                    .putFloat(key, value)
                    .apply()
            } else {
                throw SecureStorageException.EncryptionException("Failed to encrypt float", e)
            }
        } catch (e: Exception) {
            throw SecureStorageException.EncryptionException("Failed to encrypt float", e)
        }
    }

    override suspend fun getFloat(key: String, defaultValue: Float): Float = withContext(Dispatchers.IO) {
        try {
            requirePrefs().getFloat(key, defaultValue)
        } catch (e: javax.crypto.AEADBadTagException) {
            // Handle corrupted data gracefully
            Log.w("SecureStorage", "Corrupted float data for key: $key")
            defaultValue
        } catch (e: KeyStoreException) {
            // Handle keystore issues gracefully
            Log.w("SecureStorage", "KeyStore error for float key: $key")
            defaultValue
        } catch (e: Exception) {
            throw SecureStorageException.DecryptionException("Failed to decrypt float", e)
        }
    }

    override suspend fun putBytes(key: String, value: ByteArray) = withContext(Dispatchers.IO) {
        try {
            ensureInitialized()
            // Base64.DEFAULT pads and ends with a newline; for example, 10 bytes encode to 16
            // characters ("==" padding included) plus the newline. decode with DEFAULT accepts
            // that form.
            val encoded = Base64.encodeToString(value, Base64.DEFAULT)
            requirePrefs().edit()
                .putString(key, encoded)
                .apply()
        } catch (e: IllegalStateException) {
            if (e.message?.contains("not initialized") == true) {
                // Try to initialize if not already done
                initializeWithDefaultConfig()
                val encoded = Base64.encodeToString(value, Base64.DEFAULT)
                requirePrefs().edit()
                    .putString(key, encoded)
                    .apply()
            } else {
                throw SecureStorageException.EncryptionException("Failed to encrypt bytes", e)
            }
        } catch (e: Exception) {
            throw SecureStorageException.EncryptionException("Failed to encrypt bytes", e)
        }
    }

    override suspend fun getBytes(key: String): ByteArray? = withContext(Dispatchers.IO) {
        try {
            // Any string stored under this key is decoded; one written by putString that is not
            // Base64 makes decode throw, which becomes a DecryptionException.
            val encoded = requirePrefs().getString(key, null) ?: return@withContext null
            Base64.decode(encoded, Base64.DEFAULT)
        } catch (e: javax.crypto.AEADBadTagException) {
            // Handle corrupted data gracefully
            Log.w("SecureStorage", "Corrupted bytes data for key: $key")
            null
        } catch (e: KeyStoreException) {
            // Handle keystore issues gracefully
            Log.w("SecureStorage", "KeyStore error for bytes key: $key")
            null
        } catch (e: Exception) {
            throw SecureStorageException.DecryptionException("Failed to decrypt bytes", e)
        }
    }

    /**
     * Unlike the put methods, remove, clear and getAllKeys never auto-initialize; before
     * initialize they throw IllegalStateException.
     */
    override suspend fun remove(key: String) = withContext(Dispatchers.IO) {
        requirePrefs().edit()
            .remove(key)
            .apply()
    }

    override suspend fun remove(keys: List<String>) = withContext(Dispatchers.IO) {
        // One editor and one apply batch every removal; an empty list applies an empty edit.
        val editor = requirePrefs().edit()
        keys.forEach { key ->
            editor.remove(key)
        }
        editor.apply()
    }

    override suspend fun contains(key: String): Boolean = withContext(Dispatchers.IO) {
        try {
            requirePrefs().contains(key)
        } catch (e: IllegalStateException) {
            if (e.message?.contains("not initialized") == true) {
                false
            } else {
                throw e
            }
        }
    }

    override suspend fun clear() = withContext(Dispatchers.IO) {
        requirePrefs().edit()
            .clear()
            .apply()
    }

    override suspend fun getAllKeys(): Set<String> = withContext(Dispatchers.IO) {
        requirePrefs().all.keys
    }

    override suspend fun backup(backupKey: String): ByteArray = withContext(Dispatchers.IO) {
        try {
            // Create backup data from all preferences
            val allData = requirePrefs().all
            val backupData = serializeData(allData)

            // Encrypt backup with the provided key
            encryptWithBackupKey(backupData, backupKey)
        } catch (e: Exception) {
            throw SecureStorageException.EncryptionException("Failed to backup data", e)
        }
    }

    override suspend fun restore(
        backupData: ByteArray,
        backupKey: String,
        overwrite: Boolean
    ): Boolean = withContext(Dispatchers.IO) {
        try {
            // Decrypt backup data
            val decryptedData = decryptWithBackupKey(backupData, backupKey)
            val restoredData = deserializeData(decryptedData)

            val editor = requirePrefs().edit()

            // Editor.clear takes effect before the puts of the same edit whatever the call order,
            // so restored entries survive the clear.
            if (overwrite) {
                editor.clear()
            }

            // Restore all data
            restoredData.forEach { (key, value) ->
                when (value) {
                    is String -> editor.putString(key, value)
                    is Int -> editor.putInt(key, value)
                    is Long -> editor.putLong(key, value)
                    is Boolean -> editor.putBoolean(key, value)
                    is Float -> editor.putFloat(key, value)
                }
            }

            // Nothing is written before this apply, so an exception earlier in the block leaves
            // the store untouched and restore returns false.
            editor.apply()
            true
        } catch (e: Exception) {
            false
        }
    }

    override suspend fun verifyIntegrity(): IntegrityResult = withContext(Dispatchers.IO) {
        try {
            val corruptedKeys = mutableListOf<String>()

            // Reads go through the getters, which turn some failures into null or a default, so
            // only errors they rethrow mark a key as corrupted.
            requirePrefs().all.forEach { (key, value) ->
                try {
                    // Try to read each value
                    when (value) {
                        is String -> getString(key)
                        is Int -> getInt(key, 0)
                        is Long -> getLong(key, 0L)
                        is Boolean -> getBoolean(key, false)
                        is Float -> getFloat(key, 0f)
                        else -> { // Skip unknown types
                        }
                    }
                } catch (e: Exception) {
                    corruptedKeys.add(key)
                }
            }

            IntegrityResult(
                isValid = corruptedKeys.isEmpty(),
                corruptedKeys = corruptedKeys
            )
        } catch (e: Exception) {
            // Reached when reading the whole map fails, for example before initialize;
            // corruptedKeys is then not filled.
            IntegrityResult(
                isValid = false,
                errorMessage = e.message
            )
        }
    }

    /**
     * Each flow is cold and emits one value per collection; later writes do not reach an existing
     * collector.
     */
    override fun observeString(key: String): Flow<String?> = kotlinx.coroutines.flow.flow {
        emit(getString(key))
    }

    override fun observeBoolean(key: String, defaultValue: Boolean): Flow<Boolean> = kotlinx.coroutines.flow.flow {
        emit(getBoolean(key, defaultValue))
    }

    override fun observeInt(key: String, defaultValue: Int): Flow<Int> = kotlinx.coroutines.flow.flow {
        emit(getInt(key, defaultValue))
    }

    /**
     * Clearing both fields makes ensureInitialized throw again, so the next put auto-initializes
     * with the default config.
     */
    suspend fun shutdown() = withContext(Dispatchers.IO) {
        encryptedPrefs = null
        config = null
    }

    // Private helper methods
    private fun ensureInitialized() {
        // Both must be null to throw; config alone being set lets callers reach requirePrefs,
        // whose "not initialized" message still triggers the retry.
        if (encryptedPrefs == null && config == null) {
            throw IllegalStateException("Secure storage not initialized. Call initialize() first.")
        }
    }

    private fun requirePrefs(): SharedPreferences {
        return encryptedPrefs ?: throw IllegalStateException("Secure storage not initialized")
    }

    private fun serializeData(data: Map<String, Any?>): ByteArray {
        // This is a placeholder - implement actual serialization
        // For backup functionality, consider using a more robust serialization method
        return data.toString().toByteArray()
    }

    private fun deserializeData(data: ByteArray): Map<String, Any?> {
        // This is a placeholder - implement actual deserialization
        return emptyMap()
    }

    private fun encryptWithBackupKey(data: ByteArray, backupKey: String): ByteArray {
        // Placeholder implementation for backup encryption
        // In production, implement proper backup encryption
        return data
    }

    private fun decryptWithBackupKey(data: ByteArray, backupKey: String): ByteArray {
        // Placeholder implementation for backup decryption
        // In production, implement proper backup decryption
        return data
    }

    /**
     * Initialize secure storage with default configuration if not already initialized
     */
    private suspend fun initializeWithDefaultConfig() = withContext(Dispatchers.IO) {
        initMutex.withLock {
        // Guards against reopening or replacing a store that is already set, including fallback
        // preferences.
        if (encryptedPrefs != null) {
            return@withContext // Already initialized
        }

        try {
            val defaultConfig = SecureConfig(
                "siya_secure_key",
                false,
                true,
                "AES/GCM/NoPadding",
                256
            )
            // Any SecureStorageException from initialize, including a failed fallback, lands in
            // the fallback branch below.
            initialize(defaultConfig)
        } catch (e: SecureStorageException) {
            // Fallback to non-encrypted SharedPreferences if secure storage fails
            initializeWithFallbackMode()
        } catch (e: Exception) {
            // Final fallback - throw exception for critical failures
            throw SecureStorageException.KeystoreException("Failed to auto-initialize secure storage", e)
        }
        }
    }

    /**
     * Initialize with fallback mode using in-memory SharedPreferences
     * This is used when encrypted storage fails due to keystore issues
     */
    private suspend fun initializeWithFallbackMode() = withContext(Dispatchers.IO) {
        try {
            Log.w("SecureStorage", "Using fallback mode with non-encrypted storage")
            // Without a keystore nothing is written to disk in plain text: values are kept in memory
            // for the life of this instance, and later calls treat it as initialized.
            encryptedPrefs = DefaultTokenManager.InMemorySharedPreferences()
        } catch (e: Exception) {
            throw SecureStorageException.KeystoreException("Failed to initialize fallback storage", e)
        }
    }
}

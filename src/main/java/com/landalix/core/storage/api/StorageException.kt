/*
 * Defines a sealed hierarchy of storage errors, so a when over StorageException can cover every
 * subclass without an else branch. The first seven subclasses pass message and an optional cause
 * straight through. The last four take typed details, fold them into the message text and pass no
 * cause.
 */
package com.landalix.core.storage.api

/**
 * Storage exceptions
 */
sealed class StorageException(message: String, cause: Throwable? = null) : Exception(message, cause) {
    class DatabaseException(message: String, cause: Throwable? = null) : StorageException(message, cause)
    class FileOperationException(message: String, cause: Throwable? = null) : StorageException(message, cause)
    class CacheOperationException(message: String, cause: Throwable? = null) : StorageException(message, cause)
    class SecureStorageException(message: String, cause: Throwable? = null) : StorageException(message, cause)
    class PreferencesException(message: String, cause: Throwable? = null) : StorageException(message, cause)
    class InitializationException(message: String, cause: Throwable? = null) : StorageException(message, cause)
    class SerializationException(message: String, cause: Throwable? = null) : StorageException(message, cause)
    /**
     * The sizes are not kept as properties and appear only in the message, with a B suffix. For
     * example, requiredSpace 2048 and availableSpace 512 give "... Required: 2048B, Available:
     * 512B".
     */
    class InsufficientStorageException(message: String, requiredSpace: Long, availableSpace: Long) : 
        StorageException("$message. Required: ${requiredSpace}B, Available: ${availableSpace}B")
    class DataIntegrityException(message: String, corruptedData: List<String> = emptyList()) :
        StorageException("$message. Corrupted data: $corruptedData")
    class PermissionDeniedException(message: String, requiredPermission: String) :
        StorageException("$message. Required permission: $requiredPermission")
    class TimeoutException(message: String, timeoutMs: Long) :
        StorageException("$message. Timeout: ${timeoutMs}ms")
}

/*
 * Sealed family of cache failures, so a `when` over its four subclasses can be exhaustive without
 * an else branch.
 */
package com.landalix.core.storage.api

/**
 * 缓存操作异常
 */
sealed class CacheException(message: String, cause: Throwable? = null) : Exception(message, cause) {
    class SerializationException(message: String, cause: Throwable? = null) : CacheException(message, cause)
    class DeserializationException(message: String, cause: Throwable? = null) : CacheException(message, cause)
    class StorageException(message: String, cause: Throwable? = null) : CacheException(message, cause)
    /**
     * Unlike its siblings, it takes no cause, only a message.
     */
    class SizeLimitExceededException(message: String) : CacheException(message)
}

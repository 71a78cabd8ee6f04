package com.landalix.core.storage.api

/**
 * 安全存储异常
 */
sealed class SecureStorageException(message: String, cause: Throwable? = null) : Exception(message, cause) {
    /**
     * 密钥生成失败
     */
    class KeyGenerationException(message: String, cause: Throwable? = null) : SecureStorageException(message, cause)

    /**
     * 加密失败
     */
    class EncryptionException(message: String, cause: Throwable? = null) : SecureStorageException(message, cause)

    /**
     * 解密失败
     */
    class DecryptionException(message: String, cause: Throwable? = null) : SecureStorageException(message, cause)

    /**
     * Keystore 访问失败
     */
    class KeystoreException(message: String, cause: Throwable? = null) : SecureStorageException(message, cause)

    /**
     * 数据损坏
     */
    class DataCorruptedException(message: String, cause: Throwable? = null) : SecureStorageException(message, cause)
}

package com.landalix.core.storage.api

/**
 * 安全存储配置
 *
 * @property keyAlias 密钥别名
 * @property enableBiometricAuth 是否启用生物识别
 * @property enableBackup 是否启用备份
 * @property encryptionAlgorithm 加密算法
 * @property keySize 密钥大小（位）
 */
data class SecureConfig(
    val keyAlias: String = "siya_secure_key",
    val enableBiometricAuth: Boolean = true,
    val enableBackup: Boolean = true,
    val encryptionAlgorithm: String = "AES/GCM/NoPadding", // GCM 模式，自带认证
    val keySize: Int = 256
)

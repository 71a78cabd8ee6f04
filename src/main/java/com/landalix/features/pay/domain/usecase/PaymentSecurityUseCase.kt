/*
 * Assesses whether the current device and app state are fit for payment, and offers SHA-256
 * digests of payment text and basic sanity checks on transactions. The environment check runs
 * device, network and app-integrity probes, counts how many pass, maps that count to a RiskLevel,
 * and picks a localized message for it. All four public methods switch to Dispatchers.Default and
 * return Result, turning any exception into a failure rather than throwing. The class keeps no
 * mutable state; it only reads the injected application context, system settings, Build fields and
 * JVM properties.
 */
package com.landalix.features.pay.domain.usecase

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.res.R as AppResources
import com.landalix.features.pay.domain.entity.Transaction
import com.landalix.features.pay.domain.entity.TransactionStatus
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.math.BigDecimal
import java.security.MessageDigest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 支付安全用例 Payment Security Use Case
 * 
 * 负责支付过程中的安全检查和风控
 * Responsible for security checks and risk control during payment process
 */
@Singleton
class PaymentSecurityUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val i18n: I18nProvider
) {

    /**
     * 检查支付环境安全性 Check Payment Environment Security
     */
    suspend fun checkPaymentEnvironmentSecurity(): Result<SecurityCheckResult> =
        withContext(Dispatchers.Default) {
            try {
                // Each probe returns true when its check passes, so a false here lowers the score
                // below.
                val deviceSecurityCheck = checkDeviceSecurity()
                val networkSecurityCheck = checkNetworkSecurity()
                val appIntegrityCheck = checkAppIntegrity()

                // Example: device check fails while network and integrity pass, giving a score of
                // 2 and RiskLevel.MEDIUM.
                val riskLevel = calculateRiskLevel(
                    deviceSecurity = deviceSecurityCheck,
                    networkSecurity = networkSecurityCheck,
                    appIntegrity = appIntegrityCheck
                )

                // The when covers every RiskLevel value, so each level gets exactly one localized
                // message.
                val securityMessage = when (riskLevel) {
                    RiskLevel.LOW -> i18n.getString(AppResources.string.payment_environment_secure)
                    RiskLevel.MEDIUM -> i18n.getString(AppResources.string.payment_environment_medium_risk)
                    RiskLevel.HIGH -> i18n.getString(AppResources.string.payment_environment_high_risk)
                    RiskLevel.CRITICAL -> i18n.getString(AppResources.string.payment_environment_critical_risk)
                }

                Result.success(
                    SecurityCheckResult(
                        isDeviceSecure = deviceSecurityCheck,
                        isNetworkSecure = networkSecurityCheck,
                        isAppIntegrityValid = appIntegrityCheck,
                        riskLevel = riskLevel,
                        message = securityMessage
                    )
                )
            } catch (e: Exception) {
                // Errors from the probes or the string lookup reach the caller only as this
                // failure.
                Result.failure(e)
            }
        }

    /**
     * 生成支付签名 Generate Payment Signature
     */
    suspend fun generatePaymentSignature(
        paymentData: String
    ): Result<String> = withContext(Dispatchers.Default) {
        try {
            val digest = MessageDigest.getInstance("SHA-256")
            // Kotlin's toByteArray encodes as UTF-8, so equal strings always give equal digests.
            val signatureBytes = digest.digest(paymentData.toByteArray())
            // Each byte becomes two lowercase hex digits, negative bytes included, so the result
            // is always 64 characters.
            val signature = signatureBytes.joinToString("") { "%02x".format(it) }
            
            Result.success(signature)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 验证支付签名 Verify Payment Signature
     */
    suspend fun verifyPaymentSignature(
        paymentData: String,
        signature: String
    ): Result<Boolean> = withContext(Dispatchers.Default) {
        try {
            // The digest is recomputed and matched as an exact string, so an uppercase copy of a
            // valid hex value compares false; a failed digest is rethrown by getOrThrow and caught
            // below.
            val expectedSignature = generatePaymentSignature(paymentData).getOrThrow()
            val isValid = expectedSignature == signature
            
            Result.success(isValid)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 检查交易安全性 Validate Transaction Security
     */
    suspend fun validateTransactionSecurity(
        transaction: Transaction
    ): Result<Boolean> = withContext(Dispatchers.Default) {
        try {
            // All four conditions are evaluated before checking: positive amount, status PENDING
            // or SUCCESS, a time no later than the device clock in epoch milliseconds, and a
            // non-blank id of at least 8 characters.
            val validations = listOf(
                transaction.amount > BigDecimal.ZERO,
                transaction.status in listOf(TransactionStatus.PENDING, TransactionStatus.SUCCESS),
                transaction.transactionTime <= System.currentTimeMillis(),
                transaction.id.isNotBlank() && transaction.id.length >= 8
            )

            // A failed condition yields success(false), not a failure; for example, an amount of 0
            // returns false.
            Result.success(validations.all { it })
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 检查设备安全性 Check Device Security
     */
    private fun checkDeviceSecurity(): Boolean {
        // Passes only when none of root traces, developer options or USB debugging are detected.
        return !isDeviceRooted() && !isDeveloperOptionsEnabled() && !isUsbDebuggingEnabled()
    }

    /**
     * 检查网络安全性 Check Network Security
     */
    private fun checkNetworkSecurity(): Boolean {
        return !isUsingVpn() && !isUsingProxy()
    }

    /**
     * 检查应用完整性 Check App Integrity
     */
    private fun checkAppIntegrity(): Boolean {
        // Passes only when the signature check holds and no emulator markers are found.
        return isAppSignatureValid() && !isRunningOnEmulator()
    }

    /**
     * 检查设备是否已Root Check if Device is Rooted
     */
    private fun isDeviceRooted(): Boolean {
        val rootPaths = listOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/su"
        )

        // Any one listed su binary, or test-keys in the build tags, counts as rooted; a null TAGS
        // does not.
        return rootPaths.any { File(it).exists() } ||
                Build.TAGS?.contains("test-keys") == true
    }

    /**
     * 检查开发者选项是否开启 Check if Developer Options Enabled
     */
    private fun isDeveloperOptionsEnabled(): Boolean {
        return try {
            // A missing setting reads as 0 (off); a read error is also treated as off.
            Settings.Global.getInt(
                context.contentResolver,
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
                0
            ) != 0
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 检查USB调试是否开启 Check if USB Debugging Enabled
     */
    private fun isUsbDebuggingEnabled(): Boolean {
        return try {
            // Same rule as developer options: nonzero means ADB is on, missing or unreadable means
            // off.
            Settings.Global.getInt(
                context.contentResolver,
                Settings.Global.ADB_ENABLED,
                0
            ) != 0
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 检查是否使用VPN Check if Using VPN
     */
    private fun isUsingVpn(): Boolean {
        // 简化实现，实际应该检查网络接口
        // Simplified implementation, should actually check network interfaces
        return false
    }

    /**
     * 检查是否使用代理 Check if Using Proxy
     */
    private fun isUsingProxy(): Boolean {
        // Any value for the JVM proxy host property, even an empty one, counts as a proxy.
        return System.getProperty("http.proxyHost") != null
    }

    /**
     * 检查应用签名是否有效 Check if App Signature Valid
     */
    private fun isAppSignatureValid(): Boolean {
        // 简化实现，实际应该验证应用签名
        // Simplified implementation, should actually verify app signature
        return true
    }

    /**
     * 检查是否在模拟器上运行 Check if Running on Emulator
     */
    private fun isRunningOnEmulator(): Boolean {
        // Substring and prefix checks are case-sensitive, so a match depends on the exact casing
        // of these Build fields.
        return Build.FINGERPRINT.startsWith("generic") ||
                Build.FINGERPRINT.contains("vbox") ||
                Build.MODEL.contains("google_sdk") ||
                Build.MODEL.contains("Emulator") ||
                Build.HARDWARE.contains("goldfish") ||
                Build.HARDWARE.contains("ranchu")
    }

    /**
     * 计算风险等级 Calculate Risk Level
     */
    private fun calculateRiskLevel(
        deviceSecurity: Boolean,
        networkSecurity: Boolean,
        appIntegrity: Boolean
    ): RiskLevel {
        // The score is the number of passing checks, from 0 to 3.
        val securityScore = listOf(deviceSecurity, networkSecurity, appIntegrity).count { it }
        
        // Three passes give LOW and one gives HIGH; zero passes falls through to CRITICAL.
        return when (securityScore) {
            3 -> RiskLevel.LOW
            2 -> RiskLevel.MEDIUM
            1 -> RiskLevel.HIGH
            else -> RiskLevel.CRITICAL
        }
    }
}

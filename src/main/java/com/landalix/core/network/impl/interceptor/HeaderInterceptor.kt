/*
 * Adds a fixed set of client, device, locale and tracing headers to every outgoing OkHttp request,
 * then forwards the rebuilt request down the chain. One shared instance reads or creates a device
 * id once, then reuses it for X-Device-ID and as the prefix of each request id. The
 * locale-dependent headers ask LocaleManager again on every request, so a language change shows up
 * on the next call.
 */
package com.landalix.core.network.impl.interceptor

import android.content.Context
import android.os.Build
import com.landalix.core.common.api.locale.LocaleManager
import com.landalix.core.common.api.locale.SupportedLocales
import com.landalix.core.common.api.utils.AppInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import okhttp3.Interceptor
import okhttp3.Response
import java.util.TimeZone
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 请求头注入拦截器
 */
@Singleton
class HeaderInterceptor @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appInfo: AppInfo,
    private val localeManager: LocaleManager,
) : Interceptor {

    // 缓存设备唯一标识符
    private val deviceId: String by lazy {
        // Kotlin's lazy is synchronized by default, so this runs once per instance. The stored id
        // survives app restarts, and apply() writes it in the background while the new value is
        // returned at once.
        val prefs = context.getSharedPreferences("network_prefs", Context.MODE_PRIVATE)
        prefs.getString("device_id", null) ?: run {
            val newId = UUID.randomUUID().toString()
            prefs.edit().putString("device_id", newId).apply()
            newId
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // 构建增强的请求
        val requestBuilder = originalRequest.newBuilder().apply {
            // ===== 标准HTTP头信息 =====
            header("User-Agent", getUserAgent())
            // header() replaces any value with the same name already on the request, so values the
            // caller set for these names are overwritten.
            header("Accept", "application/json")
            // Accept-Encoding is left to OkHttp, which then asks for gzip and unzips the answer itself.
            header("Accept-Language", getAcceptLanguage())
            header("Cache-Control", "no-cache")

            // ===== 项目特定头部 =====
            // 使用项目的AppInfo工具类获取应用信息
            header("X-Exchange-Info", getExchangeInfo())

            header("X-Device-ID", deviceId)
            header("X-Device-Model", Build.MODEL)

            header("X-Device-OS", "Android ${Build.VERSION.RELEASE}")
            header("X-App-Version", appInfo.versionName)
            header("X-App-Build", "1")

            // ===== 请求追踪头部 =====
            header("X-Request-ID", generateRequestId())
            header("X-Timestamp", System.currentTimeMillis().toString())

            // ===== 连接优化头部 =====
            header("Connection", "keep-alive")
            header("Keep-Alive", "timeout=30, max=100")
        }.build()

        return chain.proceed(requestBuilder)
    }

    /**
     * 构建详细的User-Agent字符串
     * 使用项目的AppInfo工具类信息
     */
    private fun getUserAgent(): String {
        val appVersion = appInfo.versionName


        return buildString {
            append("Siya/")
            append(appVersion)
            append(" (Android ${Build.VERSION.RELEASE}; ")
            append("${Build.MODEL})")

        }
    }

    /**
     * 构建Accept-Language头部
     * 使用项目的LocaleManager获取当前语言设置
     */
    private fun getAcceptLanguage(): String {
        val currentLocale = localeManager.getCurrentLocale()

        // Example: zh_CN gives "zh-CN,zh;q=0.9,en;q=0.8", and de_DE falls to the else branch and
        // gives "de,de;q=0.9,en;q=0.8".
        return when {
            currentLocale.language == "zh" && currentLocale.country == "CN" -> "zh-CN"
            currentLocale.language == "zh" && currentLocale.country == "TW" -> "zh-TW"
            else -> currentLocale.language
        }.let { lang ->
            "$lang,${currentLocale.language};q=0.9,en;q=0.8"
        }
    }

    private fun getExchangeInfo(): String {
        val currentLocale = localeManager.getCurrentLocale()
        val lang = SupportedLocales.toCode(currentLocale)
        val timezone = TimeZone.getDefault().id
        // The result is in query-string form; for example, it ends in timeZone=Europe/Berlin when
        // that is the device's default zone.
        return "language=$lang&source=android&version=${appInfo.versionName}&productType=siya&timeZone=$timezone"
    }

    /**
     * 生成请求ID，用于请求追踪
     */
    private fun generateRequestId(): String {
        // For an id this class generated, the first 8 characters are the UUID's first hex group,
        // so id a1b2c3d4-... at 12345 ms gives "a1b2c3d4-12345". This timestamp is read separately
        // from the one in X-Timestamp, so the two may differ.
        val deviceHash = deviceId.substring(0, 8)
        val timestamp = System.currentTimeMillis()
        return "$deviceHash-$timestamp"
    }
}

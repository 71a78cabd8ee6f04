package com.landalix.core.common.api.locale

import android.content.Context
import java.util.Locale
import kotlinx.coroutines.flow.Flow

/**
 * 语言管理器接口
 *
 * 提供以下核心功能：
 * 1. 获取当前应用语言
 * 2. 设置语言
 * 3. 观察语言变化
 * 4. 应用语言到 Context（用于资源加载）
 */
public interface LocaleManager {
    /**
     * 获取当前应用语言
     *
     * @return 当前配置的语言 Locale
     */
    public fun getCurrentLocale(): Locale

    /**
     * 设置应用语言
     *
     * @param locale 要设置的语言
     * @param context Context 实例
     */
    public suspend fun setLocale(
        locale: Locale,
        context: Context,
    )

    /**
     * 观察语言变化
     *
     * 返回一个 Flow，当语言变化时会发出新的 Locale
     *
     * @return 语言变化的 Flow
     */
    public fun observeLocaleChanges(): Flow<Locale>

    /**
     * 应用 Locale 到 Context
     *
     * @param context 要应用 Locale 的 Context
     * @param locale 要应用的 Locale
     * @return 新的 Context（带有指定的 Locale 配置）
     */
    public fun applyLocaleToContext(
        context: Context,
        locale: Locale,
    ): Context

    /**
     * 获取所有支持的语言
     *
     * @return 支持的语言列表
     */
    public fun getSupportedLocales(): List<Locale>

    /**
     * 从语言代码获取 Locale 对象
     *
     * @param languageCode 语言代码（如 "en", "zh-CN"）
     * @return Locale 对象
     */
    public fun getLocaleFromCode(languageCode: String): Locale?

    /**
     * 重启应用以应用新的语言设置
     *
     * @param context Context 实例
     */
    public fun restartApp(context: Context)
}

/*
 * Maps each CacheType to a localized label by looking up a fixed string resource through the
 * supplied I18nProvider. The JvmName annotation makes this extension visible to Java as a static
 * method on CacheTypeKt that takes the enum value as its first argument.
 */
@file:JvmName("CacheTypeKt")

package com.landalix.features.user.domain.entity

import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.res.R

/**
 * 缓存类型显示名称扩展函数（使用 I18nProvider）
 *
 * @param i18n I18n Provider，用于获取多语言字符串
 * @return 缓存类型的显示名称
 */
fun CacheType.getDisplayName(
    i18n: I18nProvider
): String {
    return when (this) {
        CacheType.CHAT_DATA -> i18n.getString(
            R.string.user_cache_chat
        )
        CacheType.TRANSACTION_DATA -> i18n.getString(
            R.string.user_cache_transaction
        )
        CacheType.AGENT_DATA -> i18n.getString(
            R.string.user_cache_agent
        )
        CacheType.USER_DATA -> i18n.getString(
            R.string.user_cache_personal
        )
        CacheType.MEDIA_FILES -> i18n.getString(
            R.string.user_cache_media
        )
        CacheType.TEMP_FILES -> i18n.getString(
            R.string.user_cache_temp
        )
    }
}

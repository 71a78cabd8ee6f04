package com.landalix.core.common.api.datetime

import K4.A_2
import K4.z

/**
 * 时区辅助类
 *
 * 提供时区相关的便捷方法
 *
 * 设计原则：
 * - 地区映射：支持根据地区代码获取对应时区
 * - 用户偏好：支持获取用户偏好时区
 */
object TimezoneHelper {

    /**
     * 获取用户偏好的时区
     * @return 用户偏好的时区
     */
    fun getUserPreferredTimezone(): A_2 {
        // 返回系统时区
        return z.a()
    }

    /**
     * 根据地区代码获取对应的时区
     * @param regionCode 地区代码，如 "CN", "US", "GB" 等
     * @return 对应的时区，如果找不到则返回系统时区
     */
    fun getTimezoneByRegion(regionCode: String): A_2 {
        // uppercase() uses the invariant locale, so "cn" matches on any device language. Each code
        // maps to a single zone; for example, US always gives New York. Unknown codes fall back to
        // the default.
        return when (regionCode.uppercase()) {
            "CN" -> z.b("Asia/Shanghai")
            "US" -> z.b("America/New_York")
            "GB", "UK" -> z.b("Europe/London")
            "JP" -> z.b("Asia/Tokyo")
            "KR" -> z.b("Asia/Seoul")
            "AU" -> z.b("Australia/Sydney")
            "RU" -> z.b("Europe/Moscow")
            "DE" -> z.b("Europe/Berlin")
            "FR" -> z.b("Europe/Paris")
            "IN" -> z.b("Asia/Kolkata")
            "BR" -> z.b("America/Sao_Paulo")
            else -> z.a()
        }
    }

}

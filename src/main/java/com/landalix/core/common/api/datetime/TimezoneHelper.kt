/*
 * Maps region codes to time zones and reports the device zone as the preferred one.
 */
package com.landalix.core.common.api.datetime

import kotlinx.datetime.TimeZone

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
    fun getUserPreferredTimezone(): TimeZone {
        // 返回系统时区
        return TimeZone.currentSystemDefault()
    }

    /**
     * 根据地区代码获取对应的时区
     * @param regionCode 地区代码，如 "CN", "US", "GB" 等
     * @return 对应的时区，如果找不到则返回系统时区
     */
    fun getTimezoneByRegion(regionCode: String): TimeZone {
        // Codes are uppercased, so "cn" matches. Each listed country maps to one fixed zone, even
        // where it spans several, and unlisted or empty codes fall back to the device zone.
        return when (regionCode.uppercase()) {
            "CN" -> TimeZone.of("Asia/Shanghai")
            "US" -> TimeZone.of("America/New_York")
            "GB", "UK" -> TimeZone.of("Europe/London")
            "JP" -> TimeZone.of("Asia/Tokyo")
            "KR" -> TimeZone.of("Asia/Seoul")
            "AU" -> TimeZone.of("Australia/Sydney")
            "RU" -> TimeZone.of("Europe/Moscow")
            "DE" -> TimeZone.of("Europe/Berlin")
            "FR" -> TimeZone.of("Europe/Paris")
            "IN" -> TimeZone.of("Asia/Kolkata")
            "BR" -> TimeZone.of("America/Sao_Paulo")
            else -> TimeZone.currentSystemDefault()
        }
    }

}

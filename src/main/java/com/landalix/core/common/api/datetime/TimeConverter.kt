/*
 * Converts between epoch-millisecond timestamps and wall-clock LocalDateTime values in a chosen
 * zone, defaulting to the device zone. "Now" comes from java.time's UTC clock, and a zone is
 * applied only when local fields are needed. parseServerTimeString turns numeric or date-time text
 * into milliseconds. It reads text as wall time in the fixed server zone and collapses every
 * failure to 0.
 */
package com.landalix.core.common.api.datetime

import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.Instant
import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.LocalDateTime

import java.time.Clock

/**
 * 时间转换工具类
 *
 * 负责处理服务器时间与本地时间之间的转换，支持时区管理和格式转换
 *
 * 设计原则：
 * - 时区安全：明确处理时区转换，避免时区相关错误
 */
object TimeConverter {

    // 服务器时区
    private val SERVER_TIMEZONE: TimeZone = TimeZone.of("Asia/Shanghai")

    /**
     * 将服务器时间戳转换为本地日期时间
     * @param serverTimestamp 服务器返回的UTC时间戳（毫秒）
     * @param userTimeZone 用户时区，默认使用系统时区
     * @return 本地日期时间
     */
    fun serverTimestampToLocalDateTime(
        serverTimestamp: Long,
        userTimeZone: TimeZone = TimeZone.currentSystemDefault()
    ): LocalDateTime {
        // The instant is absolute; the zone only decides which date and clock fields it maps to,
        // so one timestamp yields different fields per zone.
        val epochInstant = Instant.fromEpochMilliseconds(serverTimestamp)
        return epochInstant.toLocalDateTime(userTimeZone)
    }

    /**
     * 将本地日期时间转换为服务器时间戳
     * @param localDateTime 本地日期时间
     * @param userTimeZone 用户时区，默认使用系统时区
     * @return 服务器UTC时间戳（毫秒）
     */
    fun localDateTimeToServerTimestamp(
        localDateTime: LocalDateTime,
        userTimeZone: TimeZone = TimeZone.currentSystemDefault()
    ): Long {
        // The same fields mean a different instant in each zone, so callers must pass the zone the
        // value was built in.
        return localDateTime.toInstant(userTimeZone).toEpochMilliseconds()
    }

    /**
     * 获取当前本地日期时间
     * @param userTimeZone 用户时区，默认使用系统时区
     * @return 当前本地日期时间
     */
    fun getCurrentLocalDateTime(
        userTimeZone: TimeZone = TimeZone.currentSystemDefault()
    ): LocalDateTime {
        val now = Clock.systemUTC().instant()
        return now.toKotlinInstant().toLocalDateTime(userTimeZone)
    }

    /**
     * 获取当前服务器时间戳
     * @return 当前的服务器时间戳（毫秒）
     */
    fun getCurrentServerTimestamp(): Long {
        val now = Clock.systemUTC().instant()
        return now.toKotlinInstant().toEpochMilliseconds()
    }

    /**
     * 解析ISO格式的日期时间字符串
     * @param isoString ISO 8601格式的日期时间字符串
     * @return 本地日期时间
     */
    fun parseIsoDateTime(isoString: String): LocalDateTime {
        return LocalDateTime.parse(isoString)
    }

    /**
     * 安全地将服务器时间字符串转换为时间戳
     * 如果已经是时间戳格式则直接返回，如果是字符串格式则解析为时间戳
     * @param serverTimeString 服务器返回的时间字符串或时间戳字符串
     * @return 转换为毫秒的时间戳，如果转换失败返回0
     */
    fun parseServerTimeString(serverTimeString: String): Long {
        // Empty or whitespace-only input returns 0, the same value as a failed parse, so callers
        // cannot tell the two apart.
        if (serverTimeString.isBlank()) return 0L

        // Any exception from toLong, the ISO parse or the zone conversion lands in the catch below
        // and returns 0.
        try {
            // 首先尝试直接解析为时间戳（长整型）
            val trimmedString = serverTimeString.trim()
            if (trimmedString.all { it.isDigit() }) {
                val timestampValue = trimmedString.toLong()
                // 如果是时间戳格式，根据大小判断是秒还是毫秒
                return if (timestampValue < 10000000000L) { // 不超过10位数是秒级时间戳
                    timestampValue * 1000 // 转换为毫秒
                } else { // 11位或以上按毫秒级时间戳处理
                    timestampValue
                }
            }

            // 如果不是直接的时间戳，尝试解析为常见的日期时间格式
            val processedTimeString = when {
                // Cutting at the first '.' drops fractional seconds, so the result has
                // whole-second precision.
                serverTimeString.contains("T") && serverTimeString.contains(".") -> {
                    // 去掉小数秒部分
                    serverTimeString.substringBefore(".")
                }
                !serverTimeString.contains("T") && serverTimeString.contains(" ") -> {
                    // 处理'yyyy-MM-dd HH:mm:ss'格式，转换为'yyyy-MM-ddTHH:mm:ss'格式
                    serverTimeString.replace(" ", "T")
                }
                else -> serverTimeString
            }
            
            // 使用parseIsoDateTime解析ISO格式字符串
            val localDateTime = parseIsoDateTime(processedTimeString)
            // 按服务器时区转换为毫秒时间戳
            return localDateTime.toInstant(SERVER_TIMEZONE).toEpochMilliseconds()
        } catch (e: Exception) {
            // 如果所有方法都失败，返回0
            return 0L
        }
    }
}

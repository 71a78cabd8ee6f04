/*
 * Turns an epoch-millisecond timestamp into display text. formatTime converts the timestamp and
 * the current moment into the same zone through TimeConverter, then dispatches on the mode to one
 * of three private formatters. Those formatters share small helpers for padded HH:mm, MM-dd and
 * same-day or same-year checks. Labels are picked by locale.language for Chinese, Japanese and
 * Korean, with English for every other language. formatYearMonth stands apart and reads its fields
 * through Calendar.
 */
package com.landalix.core.common.api.datetime

import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

import kotlinx.datetime.DateTimeArithmeticException

import kotlinx.datetime.TimeZone
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toKotlinLocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

import java.time.DateTimeException
import java.util.Calendar
import java.util.Locale

import kotlin.time.DurationUnit

/**
 * 时间格式化工具类
 *
 * 提供不同场景下的时间格式化功能，支持聊天模式、智能显示模式、完整时间模式等
 *
 * 设计原则：
 * - 灵活模式：支持多种时间显示模式
 * - 可配置：支持是否显示秒
 * - 类型安全：使用枚举和类型安全的API
 * - 统一时间处理：所有时间处理通过 TimeConverter 进行
 */
object TimeFormatter {

    /**
     * 格式化时间戳为友好的显示文本
     *
     * 关于时区的说明：
     * - 此方法已经考虑了时区转换，使用参数中的 userTimeZone 或系统默认时区
     * - 内部通过 TimeConverter.serverTimestampToLocalDateTime 自动处理时区转换
     * - 用户无需在使用时考虑是否需要传递时区参数，但可以通过参数进行自定义
     *
     */
    fun formatTime(
        timestamp: Long,
        mode: TimeDisplayMode = TimeDisplayMode.SMART,
        showSeconds: Boolean = false,
        userTimeZone: TimeZone = TimeZone.currentSystemDefault(),
        locale: Locale = Locale.getDefault()
    ): String {
        val localDateTime = TimeConverter.serverTimestampToLocalDateTime(timestamp, userTimeZone)
        // "now" is read on every call and in the same zone as the timestamp, so the day and year
        // comparisons below compare like with like.
        val now = TimeConverter.getCurrentLocalDateTime(userTimeZone)
        return when (mode) {
            TimeDisplayMode.CHAT -> formatChatTimeInternal(localDateTime, now, locale)
            TimeDisplayMode.SMART -> formatSmartTimeInternal(localDateTime, now, userTimeZone, locale)
            TimeDisplayMode.FULL -> formatFullTimeInternal(localDateTime, showSeconds)
        }
    }

    /**
     * 聊天模式格式化（今天显示HH:mm，昨天显示“昨天 HH:mm”，今年内显示MM-DD HH:mm，其他显示YYYY-MM-DD HH:mm）
     */
    private fun formatChatTimeInternal(
        localDateTime: LocalDateTime,
        now: LocalDateTime,
        locale: Locale
    ): String {
        // Branches are tested in order and compare calendar dates only, so a later moment on the
        // same date still counts as today, and other dates in the current year fall to the MM-dd
        // HH:mm form.
        return when {
            // These calls use the private formatTime(LocalTime) overload, not the public one, and always
            // give HH:mm without seconds.
            isToday(localDateTime, now) -> formatTime(localDateTime.time)
            isYesterday(localDateTime, now) -> {
                val timeStr = formatTime(localDateTime.time)
                // Only the language is checked; the country is ignored, so every Chinese locale
                // gets the same label.
                when (locale.language) {
                    "zh" -> "昨天 $timeStr"
                    "ja" -> "昨日 $timeStr"
                    "ko" -> "어제 $timeStr"
                    else -> "Yesterday $timeStr"
                }
            }
            isCurrentYear(localDateTime, now) -> "${formatMonthDay(localDateTime.date)} ${formatTime(localDateTime.time)}"
            else -> "${localDateTime.date} ${formatTime(localDateTime.time)}"
        }
    }

    /**
     * 智能模式格式化逻辑（刚刚、X分钟前、X小时前、昨天、X天前，超过7天显示日期和时间）
     */
    private fun formatSmartTimeInternal(
        localDateTime: LocalDateTime,
        now: LocalDateTime,
        userTimeZone: TimeZone,
        locale: Locale
    ): String {
        // The difference is a Duration that is negative when the timestamp lies in the future;
        // every negative count is below 60, so future times show as "just now".
        val serverTimestamp = now.toInstant(userTimeZone) - localDateTime.toInstant(userTimeZone)
        // Each unit count truncates toward zero: 119 seconds gives 1 minute, and 47 hours gives 1
        // day.
        val totalSeconds = serverTimestamp.toLong(DurationUnit.SECONDS)
        val totalMinutes = serverTimestamp.toLong(DurationUnit.MINUTES)
        val totalHours = serverTimestamp.toLong(DurationUnit.HOURS)
        val totalDays = serverTimestamp.toLong(DurationUnit.DAYS)

        return when {
            totalSeconds < 60 -> {
                when (locale.language) {
                    "zh" -> "刚刚"
                    "ja" -> "たった今"
                    "ko" -> "방금"
                    else -> "Just now"
                }
            }
            totalMinutes < 60 -> {
                when (locale.language) {
                    "zh" -> "${totalMinutes}分钟前"
                    "ja" -> "${totalMinutes}分前"
                    "ko" -> "${totalMinutes}분 전"
                    else -> "$totalMinutes minutes ago"
                }
            }
            totalHours < 24 -> {
                when (locale.language) {
                    "zh" -> "${totalHours}小时前"
                    "ja" -> "${totalHours}時間前"
                    "ko" -> "${totalHours}시간 전"
                    else -> "$totalHours hours ago"
                }
            }
            // This branch depends on elapsed time of 24 up to 48 hours, not on the calendar date;
            // a timestamp 30 hours back is labelled yesterday with its HH:mm.
            totalDays == 1L -> {
                val timeStr = formatTime(localDateTime.time)
                when (locale.language) {
                    "zh" -> "昨天 $timeStr"
                    "ja" -> "昨日 $timeStr"
                    "ko" -> "어제 $timeStr"
                    else -> "Yesterday $timeStr"
                }
            }
            // Reached only for 2 to 6 whole elapsed days.
            totalDays < 7 -> {
                when (locale.language) {
                    "zh" -> "${totalDays}天前"
                    "ja" -> "${totalDays}日前"
                    "ko" -> "${totalDays}일 전"
                    else -> "$totalDays days ago"
                }
            }
            else -> {
                // Seven or more days back: month-day inside the current year, the full yyyy-MM-dd
                // date otherwise.
                if (isCurrentYear(localDateTime, now)) {
                    "${formatMonthDay(localDateTime.date)} ${formatTime(localDateTime.time)}"
                } else {
                    "${localDateTime.date} ${formatTime(localDateTime.time)}"
                }
            }
        }
    }

    /**
     * 完整模式格式化
     */
    private fun formatFullTimeInternal(localDateTime: LocalDateTime, showSeconds: Boolean): String {
        return if (showSeconds) {
            "${localDateTime.date} ${formatTime(localDateTime.time, true)}"
        } else {
            "${localDateTime.date} ${formatTime(localDateTime.time)}"
        }
    }

    /**
     * 格式化时间部分
     */
    private fun formatTime(time: LocalTime, showSeconds: Boolean = false): String {
        // Fields are zero-padded to two digits, so hour 9 and minute 5 give 09:05.
        return if (showSeconds) {
            "%02d:%02d:%02d".format(time.hour, time.minute, time.second)
        } else {
            "%02d:%02d".format(time.hour, time.minute)
        }
    }

    /**
     * 格式化月-日（MM-DD，如 "12-01"）
     */
    private fun formatMonthDay(date: LocalDate): String {
        return "%02d-%02d".format(date.monthNumber, date.dayOfMonth)
    }

    /**
     * 判断日期是否为昨天
     */
    private fun isYesterday(dateTime: LocalDateTime, now: LocalDateTime): Boolean {
        val today = now.date
        val yesterday = try {
            // The day is subtracted through java.time; a DateTimeException, raised when the result
            // leaves the supported date range, is rethrown as DateTimeArithmeticException.
            today.toJavaLocalDate().minusDays(1).toKotlinLocalDate()
        } catch (e: DateTimeException) {
            throw DateTimeArithmeticException("The result of adding ${today.toJavaLocalDate()} to $today is out of LocalDate range.")
        }
        return dateTime.date == yesterday
    }

    /**
     * 判断日期是否为当前年份
     */
    private fun isCurrentYear(dateTime: LocalDateTime, now: LocalDateTime): Boolean {
        // 提取年份并比较
        return dateTime.year == now.year
    }

    /**
     * 判断日期是否为今天
     */
    private fun isToday(dateTime: LocalDateTime, now: LocalDateTime): Boolean {
        // 对比日期（忽略时间部分）
        return dateTime.date == now.date
    }

    /**
     * 根据服务器时间戳格式化为年月日时分秒
     */
    fun formatServerTimestamp(
        serverTimestamp: Long,
        userTimeZone: TimeZone = TimeZone.currentSystemDefault()
    ): String {
        // Always uses FULL mode with seconds, giving yyyy-MM-dd HH:mm:ss in the given zone.
        return formatTime(serverTimestamp, TimeDisplayMode.FULL, true, userTimeZone)
    }

    /**
     * 格式化为年月格式
     */
    fun formatYearMonth(timestamp: Long, locale: Locale = Locale.getDefault()): String {
        // Calendar.getInstance uses the JVM default zone rather than any passed zone, so year and
        // month here follow the device zone only.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        val year = calendar.get(Calendar.YEAR)
        // Calendar months are zero-based, so adding 1 gives 1 to 12, which also indexes monthNames
        // through month - 1.
        val month = calendar.get(Calendar.MONTH) + 1
        // Chinese and Japanese share the year-month pattern, Korean adds spaces, and other
        // languages get an English month name before the year.
        return when (locale.language) {
            "zh" -> {
                when (locale.country) {
                    "TW", "HK" -> "${year}年${month}月"
                    else -> "${year}年${month}月"
                }
            }
            "ja" -> "${year}年${month}月"
            "ko" -> "${year}년 ${month}월"
            else -> {
                val monthNames = arrayOf(
                    "January", "February", "March", "April",
                    "May", "June", "July", "August",
                    "September", "October", "November", "December"
                )
                "${monthNames[month - 1]} $year"
            }
        }
    }
}

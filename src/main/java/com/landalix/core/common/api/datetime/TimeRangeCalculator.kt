/*
 * Builds pairs of epoch-millisecond bounds that cover whole local days: today, one calendar month,
 * or the last N days through today. Each method sets the start to 00:00 and the end to
 * 23:59:59.999 in the given zone. It then converts both through TimeConverter, so both bounds are
 * inclusive and the end sits one millisecond before the next midnight.
 */
package com.landalix.core.common.api.datetime

import kotlinx.datetime.TimeZone
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toKotlinLocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

import java.time.Month

/**
 * 时间范围计算工具类
 *
 * 提供获取今天、指定月份、最近天数等时间范围的工具方法
 *
 * 设计原则：
 * - 时区安全：明确处理时区转换
 */
object TimeRangeCalculator {

    /**
     * 检查年份是否为闰年
     */
    private fun isLeapYear(year: Int): Boolean {
        // Gregorian rule: 2024 and 2000 are leap years, 1900 is not.
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)
    }

    /**
     * 获取今天的时间范围（本地时间）
     * @param userTimeZone 用户时区，默认使用系统时区
     * @return 一个包含今天开始和结束时间的Pair
     */
    fun getTodayRange(
        userTimeZone: TimeZone = TimeZone.currentSystemDefault()
    ): Pair<Long, Long> {
        // Today is the current date in the given zone, so the same moment can give a different day
        // per zone.
        val now = TimeConverter.getCurrentLocalDateTime(userTimeZone)
        val startOfDay = LocalDateTime(
            now.date,
            LocalTime(0, 0, 0, 0)
        )
        val endOfDay = LocalDateTime(
            now.date,
            LocalTime(23, 59, 59, 999_000_000)
        )
        // Start and end are converted separately, so a day with a clock change spans other than 24
        // hours.
        val startTimestamp = TimeConverter.localDateTimeToServerTimestamp(startOfDay, userTimeZone)
        val endTimestamp = TimeConverter.localDateTimeToServerTimestamp(endOfDay, userTimeZone)

        return Pair(startTimestamp, endTimestamp)
    }

    /**
     * 获取指定年月的时间范围（本地时间）
     * @param year 年份
     * @param month 月份
     * @param userTimeZone 用户时区，默认使用系统时区
     * @return 一个包含该月开始和结束时间的Pair
     */

    fun getMonthRange(
        year: Int,
        month: Month,
        userTimeZone: TimeZone = TimeZone.currentSystemDefault()
    ): Pair<Long, Long> {
        val startOfMonth = LocalDateTime(
            LocalDate(year, month, 1),
            LocalTime(0, 0, 0, 0)
        )
        // Month.length returns the last day, for example 29 for February in a leap year and 30 for
        // April.
        val endOfMonth = LocalDateTime(
            LocalDate(year, month, month.length(isLeapYear(year))),
            LocalTime(23, 59, 59, 999_000_000)
        )

        val startTimestamp = TimeConverter.localDateTimeToServerTimestamp(startOfMonth, userTimeZone)
        val endTimestamp = TimeConverter.localDateTimeToServerTimestamp(endOfMonth, userTimeZone)

        return Pair(startTimestamp, endTimestamp)
    }

    /**
     * 获取最近N天的时间范围（本地时间）
     * @param days 最近N天
     * @param userTimeZone 用户时区，默认使用系统时区
     * @return 一个包含N天前到今天的时间范围的Pair
     */
    fun getLastDaysRange(
        days: Int,
        userTimeZone: TimeZone = TimeZone.currentSystemDefault()
    ): Pair<Long, Long> {
        val now = TimeConverter.getCurrentLocalDateTime(userTimeZone)

        // 计算N天前的日期
        val startDate = now.date.toJavaLocalDate().minusDays(days.toLong()).toKotlinLocalDate()
        // The range spans days + 1 calendar dates: days = 0 gives just today, and days = 7 starts
        // at midnight seven dates back.
        val startOfPeriod = LocalDateTime(
            startDate,
            LocalTime(0, 0, 0, 0)
        )

        val endOfToday = LocalDateTime(
            now.date,
            LocalTime(23, 59, 59, 999_000_000)
        )

        val startTimestamp = TimeConverter.localDateTimeToServerTimestamp(startOfPeriod, userTimeZone)
        val endTimestamp = TimeConverter.localDateTimeToServerTimestamp(endOfToday, userTimeZone)

        return Pair(startTimestamp, endTimestamp)
    }

}

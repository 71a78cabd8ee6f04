/*
 * Extension functions that turn millisecond server timestamps and server time strings into local
 * date-times in a caller-given time zone, answer calendar questions about them (today, yesterday,
 * this week, month or year), and build chat time labels. The calendar checks convert both the
 * timestamp and the current time through TimeConverter in the same zone, then compare only date
 * fields, so the zone decides where a day begins. The chat header mixes two measures: elapsed time
 * between absolute instants decides "just now" and the one-week window, while zone-local dates
 * decide today, yesterday and the year.
 */
package com.landalix.core.common.api.extensions

import com.landalix.core.common.api.datetime.TimeConverter
import com.landalix.core.common.api.datetime.TimeDisplayMode
import com.landalix.core.common.api.datetime.TimeFormatter
import java.time.Clock
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.time.DurationUnit
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toKotlinInstant

/**
 * 判断是否为本月
 */
fun Long.isThisMonth(userTimeZone: TimeZone = TimeZone.currentSystemDefault()): Boolean {
    val time = TimeConverter.serverTimestampToLocalDateTime(this, userTimeZone)
    val now = TimeConverter.getCurrentLocalDateTime(userTimeZone)
    return time.year == now.year && time.month == now.month
}

/**
 * 判断是否为本周
 */
fun Long.isThisWeek(userTimeZone: TimeZone = TimeZone.currentSystemDefault()): Boolean {
    val time = TimeConverter.serverTimestampToLocalDateTime(this, userTimeZone)
    val now = TimeConverter.getCurrentLocalDateTime(userTimeZone)

    // 计算本周的日期范围（周一至周日）
    val dayOfWeek = now.dayOfWeek.ordinal % 7
    val weekStart = now.date.minus(dayOfWeek, DateTimeUnit.DAY)
    val weekEnd = weekStart.plus(6, DateTimeUnit.DAY)

    // Both ends are inclusive and compared as dates only, so any time on Sunday still counts as
    // this week.
    return time.date >= weekStart && time.date <= weekEnd
}

/**
 * 判断是否为本年
 */
fun Long.isThisYear(userTimeZone: TimeZone = TimeZone.currentSystemDefault()): Boolean {
    val time = TimeConverter.serverTimestampToLocalDateTime(this, userTimeZone)
    val now = TimeConverter.getCurrentLocalDateTime(userTimeZone)
    return time.year == now.year
}

/**
 * 判断是否为今天
 */
fun Long.isToday(userTimeZone: TimeZone = TimeZone.currentSystemDefault()): Boolean {
    val time = TimeConverter.serverTimestampToLocalDateTime(this, userTimeZone)
    val now = TimeConverter.getCurrentLocalDateTime(userTimeZone)
    // Only the date part is compared, so the time of day is ignored.
    return time.date.equals(now.date)
}

/**
 * 判断是否为昨天
 */
fun Long.isYesterday(userTimeZone: TimeZone = TimeZone.currentSystemDefault()): Boolean {
    val time = TimeConverter.serverTimestampToLocalDateTime(this, userTimeZone)
    val now = TimeConverter.getCurrentLocalDateTime(userTimeZone)
    // This is calendar subtraction, so on the first day of a month it yields the last day of the
    // previous month.
    val yesterday = now.date.minus(1, DateTimeUnit.DAY)
    return time.date.equals(yesterday)
}
fun LocalDateTime.toServerTimestamp(userTimeZone: TimeZone = TimeZone.currentSystemDefault()): Long{
    return TimeConverter.localDateTimeToServerTimestamp(this, userTimeZone)
}
/**
 * 获取消息时间戳（毫秒）
 */
fun String.parseServerTimeString(): Long {
    return TimeConverter.parseServerTimeString(this)
}

/**
 * Parse server time to chat time
 */
fun String.parseServerTimeToChatTimeString(
    userTimeZone: TimeZone = TimeZone.currentSystemDefault(),
    locale: Locale = Locale.getDefault()
): String {
    val timeTime = TimeConverter.parseServerTimeString(this)
    // The parsed milliseconds are passed to TimeFormatter in CHAT mode to build the label.
    return TimeFormatter.formatTime(timeTime, TimeDisplayMode.CHAT)
}

/**
 * 解析服务端时间字符串到本地时间（应用时区）
 */
fun String.parseServerTimeToLocalDateTime(
    userTimeZone: TimeZone = TimeZone.currentSystemDefault()
): LocalDateTime? {
    val timestamp = this.parseServerTimeString()
    // A zero or negative parse result is treated as no time and yields null.
    return if (timestamp > 0) {
        TimeConverter.serverTimestampToLocalDateTime(timestamp, userTimeZone)
    } else null
}

/**
 * 解析ISO日期时间字符串
 */
fun String.parseToLocalDateTime(): LocalDateTime {
    return TimeConverter.parseIsoDateTime(this)
}

/** 会话页：相邻两条消息间隔达到此分钟数才展示时间分隔行 */
private const val CHAT_TIME_GROUP_GAP_MINUTES = 5L

/**
 * 是否在相邻两条消息之间展示「时间」分隔（间隔 ≥ [CHAT_TIME_GROUP_GAP_MINUTES] 分钟，无上一条时总是展示）。
 */
fun shouldShowTimeGroup(currentTimestamp: Long, previousTimestamp: Long?): Boolean {
    // With no earlier message, the first message always gets a separator.
    if (previousTimestamp == null) return true
    // Duration.toLong(MINUTES) truncates, so a gap of 4 min 59 s gives 4 and no separator, while
    // exactly 5 min shows one. A current time earlier than the previous one gives a negative gap
    // and no separator.
    val gapMinutes =
        (Instant.fromEpochMilliseconds(currentTimestamp) - Instant.fromEpochMilliseconds(previousTimestamp))
            .toLong(DurationUnit.MINUTES)
    return gapMinutes >= CHAT_TIME_GROUP_GAP_MINUTES
}

/**
 * Chinese and Japanese share the same pattern. Every other language falls back to an English-style
 * pattern, whose MMM month abbreviation is rendered in the formatter's locale.
 */
private fun chatTimeGroupPattern(locale: Locale, includeYear: Boolean): String =
    when (locale.language) {
        "zh" -> if (includeYear) "yyyy年MM月dd日 HH:mm" else "MM月dd日 HH:mm"
        "ja" -> if (includeYear) "yyyy年MM月dd日 HH:mm" else "MM月dd日 HH:mm"
        "ko" -> if (includeYear) "yyyy년 MM월 dd일 HH:mm" else "MM월 dd일 HH:mm"
        else -> if (includeYear) "MMM dd, yyyy HH:mm" else "MMM dd, HH:mm"
    }

/**
 * 聊天消息时间分组标题（UTC 与绝对时刻，再按 [userTimeZone] 分日）：
 * - 5 分钟内：刚刚
 * - 当天：仅“时:分”
 * - 昨天：“昨天 + 时:分”
 * - 一周内：“星期 + 时:分”
 * - 同一年：“月:日 + 时:分”（不带年）
 * - 其他：“年:月:日 + 时:分”（带年）
 */
fun Long.toChatTimeGroupHeader(
    userTimeZone: TimeZone = TimeZone.currentSystemDefault(),
    locale: Locale = Locale.getDefault()
): String {
    val msgChatTimestamp = TimeConverter.serverTimestampToLocalDateTime(this, userTimeZone)
    val nowChatTimestamp = TimeConverter.getCurrentLocalDateTime(userTimeZone)
    // Elapsed time is measured between absolute instants, independent of userTimeZone, while the
    // date branches below use the zone-local values.
    val nowUtc = Clock.systemUTC().instant().toKotlinInstant()
    val diff = nowUtc - Instant.fromEpochMilliseconds(this)

    val timePattern = "HH:mm"
    // 精确到秒的消息时间（不含纳秒）
    val msgTime = java.time.LocalDateTime.of(
        msgChatTimestamp.year,
        msgChatTimestamp.monthNumber,
        msgChatTimestamp.dayOfMonth,
        msgChatTimestamp.hour,
        msgChatTimestamp.minute,
        msgChatTimestamp.second
    )
    // The value is rebuilt as a java.time.LocalDateTime so java.time formatters can be used; HH
    // gives a 24-hour clock, e.g. 09:05.
    val hm = msgTime.format(DateTimeFormatter.ofPattern(timePattern))
    // Every branch below assigns result, so the empty start value is never returned.
    var result = ""
    val weeks = when (locale.language) {
        "zh" -> arrayOf("星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日")
        "ja" -> arrayOf("月曜日", "火曜日", "水曜日", "木曜日", "金曜日", "土曜日", "日曜日")
        "ko" -> arrayOf("월요일", "화요일", "수요일", "목요일", "금요일", "토요일", "일요일")
        else -> arrayOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday")
    }

    val justNowText = when (locale.language) {
        "zh" -> "刚刚"
        "ja" -> "たった今"
        "ko" -> "방금"
        else -> "Just now"
    }
    val yesterdayText = when (locale.language) {
        "zh" -> "昨天"
        "ja" -> "昨日"
        "ko" -> "어제"
        else -> "Yesterday"
    }
    // 5分钟内：刚刚
    if (diff.toLong(DurationUnit.MINUTES) < 5) {
        // This check runs first, so a message under 5 minutes old reads as "just now" even across
        // midnight; a timestamp in the future gives a negative diff and also lands here.
        result = justNowText
    } else if (msgChatTimestamp.date == nowChatTimestamp.date) {
        // 当天：时:分
        result = hm
    } else if (msgChatTimestamp.date
            .equals(nowChatTimestamp.date.minus(1, DateTimeUnit.DAY))
    ) {
        // 昨天：昨天 + 时分
        result = "$yesterdayText $hm"
    }else if (diff.toLong(DurationUnit.DAYS) < 7) {
        // 一周内：星期 + 时分
        val weekDay = weeks[msgChatTimestamp.dayOfWeek.ordinal]
        // This branch is reached only for dates before yesterday. A diff below 7 whole days (e.g.
        // 3 days 2 hours gives 3) picks the weekday name, indexed Monday 0 to Sunday 6 to match
        // the weeks arrays.
        result = "$weekDay $hm"
    } else if (msgChatTimestamp.year == nowChatTimestamp.year) {
        // 同一年：月:日 + 时分
        result = msgTime
            .format(DateTimeFormatter.ofPattern(chatTimeGroupPattern(locale, includeYear = false), locale))
    } else {
        // 其他：年:月:日 + 时分
        result = msgTime
            .format(DateTimeFormatter.ofPattern(chatTimeGroupPattern(locale, includeYear = true), locale))
    }

    return result
}


/**
 * Long类型时间戳转Date字符串
 */
fun Long.toDateString(userTimeZone: TimeZone = TimeZone.currentSystemDefault()): String {
    // LocalDate.toString gives the ISO year-month-day form.
    return TimeConverter.serverTimestampToLocalDateTime(this, userTimeZone).date.toString()
}

/**
 * Long类型时间戳转本地时间
 */
fun Long.toLocalizedDateTime(userTimeZone: TimeZone = TimeZone.currentSystemDefault()): LocalDateTime {
    return TimeConverter.serverTimestampToLocalDateTime(this, userTimeZone)
}

/**
 * Long类型时间戳转时间字符串
 */
fun Long.toTimeString(userTimeZone: TimeZone = TimeZone.currentSystemDefault()): String {
    // Returns only the time-of-day part, as ISO-8601 text.
    return TimeConverter.serverTimestampToLocalDateTime(this, userTimeZone).time.toString()
}

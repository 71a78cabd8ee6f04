package com.landalix.core.common.api.datetime

/**
 * 时间显示模式
 */
enum class TimeDisplayMode {
    /**
     * 智能模式：刚刚、X分钟前、X小时前、昨天、X天前，超过7天显示日期和时间
     */
    SMART,

    /**
     * 聊天模式：今天显示HH:mm，昨天显示“昨天 HH:mm”，今年内显示MM-DD HH:mm，其他显示YYYY-MM-DD HH:mm
     */
    CHAT,

    /**
     * 完整模式：统一显示年月日，时分秒根据参数控制
     */
    FULL
}

/*
 * Sorts chat messages, both domain ChatMessage and stored ChatMessageRecord, oldest first by
 * createdAt, and breaks ties with a role rank. In that rank system comes first, then user,
 * assistant and tool. Records carry the role as an integer code: code 2 ranks first, then 0, 1 and
 * 3, and any other code ranks last at 99. Both functions return a new list through sortedWith,
 * which is stable, so entries with equal time and rank keep their input order.
 */
package com.landalix.features.chat.domain.model

import com.landalix.features.chat.data.local.entity.ChatMessageRecord
import com.landalix.features.chat.domain.entity.ChatMessage
import com.landalix.features.chat.domain.entity.MessageRoleType

/**
 * 消息排序扩展函数
 *
 * 排序规则：
 * 1. 首先按 createdAt（创建时间）排序
 * 2. 时间相同时按消息类型排序：system(-1) < user(0) < assistant(1) < tool(2)
 */

/**
 * 按时间和消息类型排序消息列表（领域模型）
 */
fun List<ChatMessage>.sortedByTimeAndRole(): List<ChatMessage> {
    // 先按时间排序，再按消息类型排序
    return sortedWith { a, b ->
        // 第一优先级：按创建时间排序（时间小的在前）
        val timeCompare = compareBy<ChatMessage> { it.createdAt }.compare(a, b)
        // The role rank is used only when createdAt is equal, so a tool message at an earlier time
        // still comes before a later system message.
        if (timeCompare != 0) {
            return@sortedWith timeCompare
        }

        // 第二优先级：相同时间则按消息类型排序
        // system(-1，排最前) < user(0) < assistant(1) < tool(2)
        val aType = when (a.roleType) {
            MessageRoleType.USER -> 0
            MessageRoleType.ASSISTANT -> 1
            MessageRoleType.TOOL -> 2
            MessageRoleType.SYSTEM -> -1
        }
        val bType = when (b.roleType) {
            MessageRoleType.USER -> 0
            MessageRoleType.ASSISTANT -> 1
            MessageRoleType.TOOL -> 2
            MessageRoleType.SYSTEM -> -1
        }
        aType.compareTo(bType)
    }
}

/**
 * 按时间和消息类型排序消息记录列表（数据库记录）
 */
fun List<ChatMessageRecord>.sortedRecordsByTimeAndRole(): List<ChatMessageRecord> {
    return sortedWith { a, b ->
        // 第一优先级：按创建时间排序（时间小的在前）
        val timeCompare = compareBy<ChatMessageRecord> { it.createdAt }.compare(a, b)
        if (timeCompare != 0) {
            return@sortedWith timeCompare
        }

        // 第二优先级：相同时间则按消息类型代码排序
        // 代码 2(-1) < 代码 0(0) < 代码 1(1) < 代码 3(2) < 其他(99)
        val aType = when (a.roleType) {
            // Unknown codes map to 99, so they sort after every known code at the same time. For
            // example, codes 3 and 7 at one instant compare as 2 against 99.
            0 -> 0
            1 -> 1
            2 -> -1
            3 -> 2
            else -> 99
        }
        val bType = when (b.roleType) {
            0 -> 0
            1 -> 1
            2 -> -1
            3 -> 2
            else -> 99
        }
        aType.compareTo(bType)
    }
}

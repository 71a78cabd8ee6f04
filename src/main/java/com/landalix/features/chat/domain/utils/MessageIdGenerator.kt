/*
 * Builds and parses message IDs shaped prefix_millis_counter_random, plus chunk IDs that append
 * _chunk_ and a three-digit index. generate reads the clock and advances a counter that restarts
 * each second under one lock, so IDs made in the same second get distinct counts. parse reverses
 * the format and backs isValid and getMessageType.
 */
package com.landalix.features.chat.domain.utils

import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.datetime.Clock

/**
 * 消息ID生成器
 * 格式: {prefix}_{timestamp}_{counter}_{random}
 * 使用: 毫秒时间戳 + 5位自增计数器 + 4位随机数
 */
@Singleton
class MessageIdGenerator @Inject constructor() {
    /**
     * Per-second sequence; both its reset and its increment happen inside the lock.
     */
    private val counter = AtomicInteger(0)
    /**
     * Epoch second of the last counter reset, read and written only under the lock.
     */
    private var lastResetTime = 0L
    
    /**
     * 生成消息ID
     * @param prefix 消息前缀，用于标识消息类型
     */
    fun generate(prefix: String = "msg"): String {
        // 每秒重置计数器（确保不同秒内计数器重新开始）
        val (timestamp, count) = synchronized(this) {
            val now = Clock.System.now().toEpochMilliseconds()
            // Whole seconds despite the name: 12345 ms gives 12.
            val currentMillis = now / 1000
            if (currentMillis != lastResetTime) {
                counter.set(0)
                lastResetTime = currentMillis
            }
            now to counter.incrementAndGet()
        }
        
        val random = (1000..9999).random()
        
        // Example: prefix usr at 12345 ms, first call that second, random 4321 gives
        // usr_12345_00001_4321; padStart never truncates, so counts past 99999 get more digits.
        return "${prefix}_${timestamp}_${count.toString().padStart(5, '0')}_${random}"
    }
    
    /**
     * 生成普通消息ID
     */
    fun generateMsgId(): String = generate("msg")
    
    /**
     * 根据消息类型生成本地ID（统一接口）
     */
    fun generateLocalId(roleType: Int): String {
        // Role numbers map to the prefixes parse reads back; unknown roles fall back to msg.
        return when (roleType) {
            0 -> generate("usr")  // USER
            1 -> generate("ast")  // ASSISTANT
            2 -> generate("sys")  // SYSTEM
            3 -> generate("tool") // TOOL
            else -> generate("msg")
        }
    }
    
    /**
     * 生成分块消息ID
     * @param parentId 父消息ID
     * @param index 分块索引
     * @return 新的分块消息ID，格式: {parentId}_chunk_{index}
     */
    fun generateChunkMessage(parentId: String, index: Int): String {
        // Index 7 under parent usr_12345_00001_4321 gives usr_12345_00001_4321_chunk_007.
        return "${parentId}_chunk_${index.toString().padStart(3, '0')}"
    }
    
    /**
     * 验证消息ID格式
     */
    fun isValid(messageId: String): Boolean {
        return parse(messageId) != null
    }
    
    /**
     * 应用层判断消息类型
     * @param messageId 消息ID
     * @return 对应的消息类型，ID无效时返回 null
     */
    fun getMessageType(messageId: String): MessageType? {
        val info = parse(messageId) ?: return null
        // Only these prefixes map to a type; tool and msg IDs parse but return null here.
        return when (info.prefix) {
            "usr" -> MessageType.USER
            "ast" -> MessageType.ASSISTANT
            "sys" -> MessageType.SYSTEM
            "sys_scn" -> MessageType.SYSTEM_SCENE
            "sys_grt" -> MessageType.SYSTEM_GREETING
            else -> null
        }
    }
    
    /**
     * 解析消息ID
     * @return 解析结果，格式不正确返回null
     */
    fun parse(messageId: String): MessageIdInfo? {
        return try {
            // 检查是否为分块消息ID
            if (messageId.contains("_chunk_")) {
                val parts = messageId.split("_chunk_")
                val parentId = parts[0]
                // A non-numeric index throws and ends in null via the catch.
                val chunkIndex = parts[1].toInt()
                
                // 解析父消息ID部分
                val parentInfo = parse(parentId) ?: return null
                return parentInfo.copy(
                    isChunk = true,
                    parentId = parentId,
                    chunkIndex = chunkIndex
                )
            }

            val parts = messageId.split("_")
            // Fewer than four parts cannot hold prefix, timestamp, counter and random.
            if (parts.size < 4) return null

            // 处理前缀（sys 开头且段数足够时为两部分前缀，如 sys_scn）
            val prefix = if (parts[0] == "sys" && parts.size >= 5) {
                "${parts[0]}_${parts[1]}"
            } else {
                parts[0]
            }

            // 剩余部分解析
            val timestampIdx = if (prefix.contains("_")) 2 else 1
            // sys_scn_12345_00001_4321 has five parts, so its prefix is sys_scn and the timestamp
            // sits at index 2; plain sys IDs have four parts and keep index 1.
            val timestamp = parts[timestampIdx].toLong()
            val counter = parts[timestampIdx + 1].toInt()
            val random = parts[timestampIdx + 2].toInt()

            MessageIdInfo(
                prefix = prefix,
                timestamp = timestamp,
                counter = counter,
                random = random
            )
        } catch (e: Exception) {
            // Number format and index errors both turn into null instead of propagating.
            null
        }
    }

    data class MessageIdInfo(
        val prefix: String,
        val timestamp: Long,
        val counter: Int,
        val random: Int,
        val isChunk: Boolean = false,
        val parentId: String? = null,
        val chunkIndex: Int? = null
    )
}

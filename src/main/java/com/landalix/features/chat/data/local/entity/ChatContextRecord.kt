/*
 * Defines the Room row for one chat context per username, keyed by a string id. All four composite
 * indices lead with username, so per-user queries can also narrow by main agent, by pinned state
 * with last message time, by last message time, or by creation time.
 */
package com.landalix.features.chat.data.local.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * ChatContext entity.
 * 
 * Stores chat context information with indices keyed by username.
 */
@Entity(
    tableName = "chat_contexts",
    indices = [
        Index(value = ["username", "mainAgentId"]),
        Index(value = ["username", "isPinned", "lastMessageTime"]),
        Index(value = ["username", "lastMessageTime"]),
        Index(value = ["username", "createdAt"])
    ]
)
/**
 * subAgentIds is stored as a single String column, and the three timestamps default to the current
 * milliseconds when the object is built, not when it is inserted.
 */
data class ChatContextRecord(
    @PrimaryKey
    val id: String,
    
    val username: String,
    
    val mainAgentId: Long,
    
    val subAgentIds: String,
    
    val patternType: String,
    
    val isPinned: Boolean = false,
    
    val lastMessageTime: Long? = null,
    
    val unreadCount: Int = 0,
    
    val intimacyLevel: String? = null,
    
    val intimacyScore: Int = 0,
    
    val agentName: String? = null,
    
    val agentAvatarUrl: String? = null,
    
    val agentCategory: String? = null,
    
    val customRole: String? = null,
    
    val backgroundImageUrl: String? = null,
    
    val lastMessage: String? = null,
    
    val createdAt: Long = System.currentTimeMillis(),
    
    val updatedAt: Long = System.currentTimeMillis(),
    
    val syncedAt: Long = System.currentTimeMillis()
)

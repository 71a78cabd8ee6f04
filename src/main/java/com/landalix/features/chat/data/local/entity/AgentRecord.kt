package com.landalix.features.chat.data.local.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Agent table entity for Room database.
 * Stores agent information with indices on category, active state and creation time.
 */
@Entity(
    tableName = "agents",
    indices = [
        Index(value = ["category"]),
        Index(value = ["isActive"]),
        Index(value = ["createdAt"])
    ]
)
data class AgentRecord(
    /**
     * Agent ID (primary key)
     */
    @PrimaryKey
    val id: Long,
    
    /**
     * Agent name
     */
    val name: String,
    
    /**
     * Avatar URL
     */
    val avatarUrl: String?,
    
    /**
     * Category
     */
    val category: String,
    
    /**
     * Custom role description
     */
    val customRole: String?,
    
    /**
     * Background image URL
     */
    val backgroundImageUrl: String?,
    
    /**
     * Agent description
     */
    val description: String?,
    
    /**
     * Scenario description
     */
    val scenario: String?,
    
    /**
     * Greeting message
     */
    val greeting: String?,
    
    /**
     * Whether the agent is active
     */
    val isActive: Boolean = true,
    
    /**
     * Creation timestamp (milliseconds)
     */
    val createdAt: Long = System.currentTimeMillis(),
    
    /**
     * Last update timestamp (milliseconds)
     */
    val updatedAt: Long = System.currentTimeMillis(),
    
    /**
     * Sync timestamp (milliseconds)
     */
    val syncedAt: Long = System.currentTimeMillis()
)

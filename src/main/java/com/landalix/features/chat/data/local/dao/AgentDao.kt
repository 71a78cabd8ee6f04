/*
 * Room access to the agents table: one lookup of at most one row by id, and an insert that
 * replaces any row with the same id.
 */
package com.landalix.features.chat.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.landalix.features.chat.data.local.entity.AgentRecord

@Dao
interface AgentDao {

    @Query("SELECT * FROM agents WHERE id = :agentId LIMIT 1")
    suspend fun getAgentById(agentId: Long): AgentRecord?

    /**
     * A row with the same id is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(agent: AgentRecord)
}

package com.landalix.features.agent.data.mapper

import com.landalix.features.agent.data.dto.CharacterBookEntryDto
import com.landalix.features.agent.domain.entity.CharacterBookEntry
import com.landalix.features.agent.domain.entity.EntryVisibility
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Character Book 实体数据映射器
 * 负责Character Book Entry DTO与Domain Model之间的映射
 */
@Singleton
class CharacterBookEntryMapper @Inject constructor() {

    /**
     * DTO转Domain Model
     * 将字符串类型的visibility转换为枚举类型
     * @param dto CharacterBookEntryDto
     * @return CharacterBookEntry
     */
    fun toDomain(dto: CharacterBookEntryDto): CharacterBookEntry {
        return CharacterBookEntry(
            id = dto.id,
            agentId = dto.agentId,
            title = dto.title,
            content = dto.content,
            visibility = dto.visibility?.takeIf { it.isNotBlank() }
                ?.let { visibilityStr ->
                    try {
                        // A null or blank string falls back to PUBLIC, and so does a string that
                        // matches no enum name, such as "private", because find then returns null.
                        // Both "HIDDEN" and "hidden" give HIDDEN.
                        EntryVisibility.values().find {
                            it.name.equals(visibilityStr, ignoreCase = true)
                        }
                    } catch (e: Exception) {
                        null
                    }
                } ?: EntryVisibility.PUBLIC,
            order = dto.order
        )
    }

    /**
     * Domain Model转DTO
     * 将枚举类型的visibility转换为字符串类型
     * @param entity CharacterBookEntry
     * @return CharacterBookEntryDto
     */
    fun toDto(entity: CharacterBookEntry): CharacterBookEntryDto {
        // id, agentId, title, content and order are copied unchanged; only visibility is
        // reformatted.
        return CharacterBookEntryDto(
            id = entity.id,
            agentId = entity.agentId,
            title = entity.title,
            content = entity.content,
            visibility = entity.visibility.name.lowercase(),
            order = entity.order,
            createdAt = "", // CharacterBook实体中没有createdAt字段，使用空字符串
            updatedAt = ""  // CharacterBook实体中没有updatedAt字段，使用空字符串
        )
    }
}

/*
 * Maps character book entries to and from the integer-coded server form, where visibility 0 is
 * PUBLIC and 1 is HIDDEN. Entries built from server items carry an empty agentId and order 0, so
 * add or update requests made from them send an empty agentId unless the caller sets one.
 */
package com.landalix.features.agent.data.mapper

import com.landalix.features.agent.data.dto.AddCharacterBookRequestDto
import com.landalix.features.agent.data.dto.CharacterBookDto
import com.landalix.features.agent.data.dto.UpdateCharacterBookRequestDto
import com.landalix.features.agent.domain.entity.CharacterBookEntry
import com.landalix.features.agent.domain.entity.EntryVisibility
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Character Book数据映射器
 * 负责Character Book实体的DTO、Domain Model和API请求之间的映射
 */
@Singleton
class CharacterBookMapper @Inject constructor() {

    /**
     * Unknown codes fall back to PUBLIC, so an entry read with code 2 is written back with code 0.
     */
    private fun mapIntToVisibility(visibility: Int): EntryVisibility =
        when (visibility) {
            0 -> EntryVisibility.PUBLIC
            1 -> EntryVisibility.HIDDEN
            else -> EntryVisibility.PUBLIC
        }

    /**
     * The when has no else branch, so adding an EntryVisibility value stops compilation until it
     * gets a code here.
     */
    private fun mapVisibilityToString(visibility: EntryVisibility): Int =
        when (visibility) {
            EntryVisibility.PUBLIC -> 0
            EntryVisibility.HIDDEN -> 1
        }

    fun mapToAddRequest(entry: CharacterBookEntry): AddCharacterBookRequestDto {
        return AddCharacterBookRequestDto(
            agentId = entry.agentId,
            itemName = entry.title,
            desc = entry.content,
            visibility = mapVisibilityToString(entry.visibility)
        )
    }

    fun mapToCharacterBookEntry(dto: CharacterBookDto): CharacterBookEntry {
        return mapToDomain(dto)
    }

    /**
     * Unlike AgentReviewMapper.mapCharacterBooks, this leaves agentId empty and order 0 instead of
     * filling them.
     */
    fun mapToDomain(dto: CharacterBookDto): CharacterBookEntry {
        val desc = dto.desc ?: ""
        return CharacterBookEntry(
            id = dto.id,
            agentId = "",
            title = dto.itemName,
            content = desc,
            visibility = mapIntToVisibility(dto.visibility),
            order = 0
        )
    }

    /**
     * The update request names the item through entry.id, which the add request leaves out.
     */
    fun mapToUpdateRequest(entry: CharacterBookEntry): UpdateCharacterBookRequestDto {
        return UpdateCharacterBookRequestDto(
            agentId = entry.agentId,
            characterBookId = entry.id,
            itemName = entry.title,
            desc = entry.content,
            visibility = mapVisibilityToString(entry.visibility)
        )
    }
}

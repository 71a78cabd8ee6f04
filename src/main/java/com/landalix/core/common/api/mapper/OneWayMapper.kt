package com.landalix.core.common.api.mapper

/**
 * One-way mapper for read-only transformations.
 *
 * Use this when you only need to map in one direction
 * (e.g., Entity to DomainModel, or for display-only types).
 *
 * ## Usage
 *
 * ```kotlin
 * class UserEntityToDomainMapper : OneWayMapper<UserEntity, User> {
 *     override fun map(source: UserEntity): User = User(
 *         id = source.id,
 *         name = source.name,
 *         email = source.email
 *     )
 * }
 *
 * val user = userMapper.map(userEntity)
 * val users = userMapper.mapList(userEntities)
 * ```
 *
 * @param S The source type
 * @param T The target type
 */
interface OneWayMapper<S, T> {
    /**
     * Map from source to target type.
     */
    fun map(source: S): T

    /**
     * Map a list of sources to targets.
     *
     * @param sourceList List of source items
     * @return List of target items
     */
    fun mapList(sourceList: List<S>): List<T> {
        // One result per source item, in source order. An exception from map stops the whole call,
        // so no partially mapped list is ever returned.
        return sourceList.map { map(it) }
    }
}

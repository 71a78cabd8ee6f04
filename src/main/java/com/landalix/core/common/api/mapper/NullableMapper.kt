package com.landalix.core.common.api.mapper

/**
 * Mapper that handles null-safe mapping with automatic list conversion.
 *
 * Use this when you need to map potentially null inputs safely.
 *
 * ## Usage
 *
 * ```kotlin
 * class UserMapper : NullableMapper<UserDto, User> {
 *     override fun mapToDomain(dto: UserDto): User = User(
 *         id = dto.id,
 *         name = dto.name
 *     )
 *
 *     override fun mapToDto(entity: User): UserDto = UserDto(
 *         id = entity.id,
 *         name = entity.name
 *     )
 * }
 *
 * // Null-safe mapping
 * val user: User? = userMapper.mapToDomainOrNull(userDto)
 * val users: List<User> = userMapper.mapToDomainListSafe(userDtoList)
 * ```
 *
 * @param D The DTO type
 * @param E The Entity/Domain type
 */
interface NullableMapper<D, E> : BaseMapper<D, E> {
    /**
     * Safely map from DTO to domain entity, returning null if input is null.
     *
     * @param dto Nullable DTO input
     * @return Nullable domain entity, or null if input was null
     */
    fun mapToDomainOrNull(dto: D?): E? = dto?.let { mapToDomain(it) }

    /**
     * Safely map from domain entity to DTO, returning null if input is null.
     *
     * @param entity Nullable domain entity input
     * @return Nullable DTO, or null if input was null
     */
    fun mapToDtoOrNull(entity: E?): D? = entity?.let { mapToDto(it) }

    /**
     * Safely map a nullable list of DTOs to domain entities.
     *
     * @param dtoList Nullable list of DTOs
     * @return List of domain entities (empty list if input was null)
     */
    fun mapToDomainListSafe(dtoList: List<D>?): List<E> {
        // A null list and an empty list both come back as an empty list, so callers cannot tell
        // them apart afterwards. Only the list itself is checked for null; every element still
        // goes through mapToDomain.
        return dtoList?.map { mapToDomain(it) } ?: emptyList()
    }

    /**
     * Safely map a nullable list of domain entities to DTOs.
     *
     * @param entityList Nullable list of domain entities
     * @return List of DTOs (empty list if input was null)
     */
    fun mapToDtoListSafe(entityList: List<E>?): List<D> {
        // Mirrors mapToDomainListSafe: a null list gives an empty list, and each element is passed
        // to mapToDto with no null check of its own.
        return entityList?.map { mapToDto(it) } ?: emptyList()
    }
}

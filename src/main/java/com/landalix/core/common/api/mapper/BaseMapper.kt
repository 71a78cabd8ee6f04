package com.landalix.core.common.api.mapper

/**
 * Bidirectional mapper between two types.
 *
 * Use this for mapping between DTOs and Domain models,
 * or Entities and Domain models.
 *
 * ## Usage
 *
 * ```kotlin
 * class UserMapper : BaseMapper<UserDto, User> {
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
 * // Map single DTO to domain
 * val user = userMapper.mapToDomain(userDto)
 *
 * // Map list of DTOs to domain list
 * val users = userMapper.mapToDomainList(userDtoList)
 *
 * // Map domain back to DTO
 * val userDto = userMapper.mapToDto(user)
 * ```
 *
 * @param D The DTO type
 * @param E The Entity/Domain type
 */
interface BaseMapper<D, E> {
    /**
     * Map from DTO to domain entity.
     */
    fun mapToDomain(dto: D): E

    /**
     * Map from domain entity to DTO.
     */
    fun mapToDto(entity: E): D

    /**
     * Map a list of DTOs to domain entities.
     *
     * Convenient helper for mapping collections.
     *
     * @param dtoList List of DTOs
     * @return List of domain entities
     */
    fun mapToDomainList(dtoList: List<D>): List<E> {
        // Returns one item per input, in the same order, and an empty list for an empty input. If
        // mapToDomain throws, the whole call fails and no partial list is returned.
        return dtoList.map { mapToDomain(it) }
    }

    /**
     * Map a list of domain entities to DTOs.
     *
     * Convenient helper for mapping collections.
     *
     * @param entityList List of domain entities
     * @return List of DTOs
     */
    fun mapToDtoList(entityList: List<E>): List<D> {
        // Same contract as mapToDomainList in the other direction: order and size are kept, and a
        // throw from mapToDto fails the whole call.
        return entityList.map { mapToDto(it) }
    }
}

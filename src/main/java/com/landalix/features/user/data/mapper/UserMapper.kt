/*
 * Copies a domain login request into the network DTO field by field; the mapper keeps no state and
 * is injected as one shared instance.
 */
package com.landalix.features.user.data.mapper

import com.landalix.features.user.data.dto.LoginPasswordRequestDto
import com.landalix.features.user.domain.entity.LoginPasswordRequest

import javax.inject.Inject
import javax.inject.Singleton

@Singleton // 标记为单例
class UserMapper @Inject constructor() {

    /**
     * 将领域层的 LoginPasswordRequest 转换为网络传输的 DTO
     */
    fun mapLoginPasswordRequestToDto(request: LoginPasswordRequest): LoginPasswordRequestDto {
        // Arguments are positional, so they must follow the DTO constructor's order: email,
        // password, verification code, token.
        return LoginPasswordRequestDto(
            request.email,
            request.password,
            request.verificationCode,
            request.token
        )
    }

}

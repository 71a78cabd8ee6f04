/*
 * Declares a nested Api contract whose one member supplies an AuthRepository.
 */
package com.landalix.features.auth

import com.landalix.features.auth.domain.repository.AuthRepository

object AuthModuleApi {
    interface Api { val authRepository: AuthRepository }
}

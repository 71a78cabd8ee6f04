package com.landalix.features.shared.domain.models

import com.landalix.core.storage.api.AttachmentReferenceParser
import kotlinx.serialization.Serializable

/**
 * BUSINESS RULES:
 * 1. Uma pessoa pode ter múltiplos métodos de login (email + Google)
 * 2. Identificação por username, email ou telefone
 *
 * User domain model
 *
 * NOTE: This model is SHARED across all features.
 * It lives in the shared domain layer to avoid duplication.
 *
 */

@Serializable

// User entity (domain model) - Pode ter métodos híbridos
data class User(
    val id: String,
    val username: String, // Obrigatório
    val email: String?, // Opcional
    val avatar: String? = null,
    val avatarRef: String? = null,
    val nickname: String? = null,
    val phone: String? = null,
    val isVerified: Boolean = false,
    val createdAt: Long,
    val updatedAt: Long,

    // Login methods
    val googleId: String? = null,

    val facebookId: String? = null,

    // Informação principal de login
    val loginProvider: LoginProvider = LoginProvider.EMAIL,

    // Metadata
    val lastLoginAt: Long? = null, // Último login
    val isActive: Boolean = true,
    val emailVerifiedAt: Long? = null, // Quando verificou email
    val phoneVerifiedAt: Long? = null, // Quando verificou telefone
    val twoFactorEnabled: Boolean = false, // 2FA ativado?
) {
    // Com avatarRef preenchido, usa a URL do primeiro anexo (ou null); senão usa avatar
    val displayAvatarUrl: String?
        get() = if (!avatarRef.isNullOrBlank()) {
            // A non-blank avatarRef always takes precedence: if parsing yields no attachments, the
            // result is null and avatar is not used as a fallback.
            AttachmentReferenceParser.parse(avatarRef).firstOrNull()?.url
        } else {
            avatar
        }

    /**
     * A null or whitespace-only nickname, such as "  ", falls back to username.
     */
    val displayName: String
        get() = nickname?.takeIf { it.isNotBlank() } ?: username

    /**
     * Verifica se o email está verificado e tem data de verificação
     */
    fun isEmailVerifiedAndValid(): Boolean {
        // The isVerified flag alone is not enough; a missing emailVerifiedAt makes this false.
        return isVerified && emailVerifiedAt != null
    }

    /**
     * Verifica se o telefone tem data de verificação e está preenchido
     */
    fun isPhoneVerifiedAndValid(): Boolean {
        // Only nullness is checked, so a blank phone with a verification time still counts as
        // verified.
        return phoneVerifiedAt != null && phone != null
    }
}

package com.landalix.features.user.ui.settings

import com.landalix.core.common.api.config.DocumentLinks
import java.util.Locale

/**
 * Picks the link of a settings document ("terms_of_service", "privacy_policy", "user_agreement") for
 * the current language; the screen opens it in the browser. Returns null for any other type.
 */
object UserAgreement {
    fun openDocumentInBrowser(documentType: String, email: String): String? {
        val language = Locale.getDefault().language
        return when (documentType) {
            "terms_of_service", "user_agreement" -> DocumentLinks.getTermsOfServiceUrl(language)
            "privacy_policy" -> DocumentLinks.getPrivacyPolicyUrl(language)
            else -> null
        }
    }
}

/*
 * Holds the outcome of ThirdPartyConfig.validateConfig: per-provider flags, the ids that were
 * read, and derived flags for all or any provider.
 */
package com.landalix.features.auth.ui.thirdparty

/**
 * Third-Party configuration status
 */
data class ThirdPartyConfigStatus(
    val isGoogleConfigured: Boolean,
    val isFacebookConfigured: Boolean,
    val googleClientId: String = "",
    val facebookAppId: String = ""
) {
    val allConfigured: Boolean get() = isGoogleConfigured && isFacebookConfigured
    val hasAnyConfigured: Boolean get() = isGoogleConfigured || isFacebookConfigured
}

/*
 * Reads Google and Facebook sign-in settings from the app's string resources by resource name, so
 * a missing resource yields an empty string and a warning log instead of a crash. Each getter
 * resolves its name through getIdentifier on every call, with no caching, and any exception is
 * logged and also turned into an empty string. validateConfig calls all three getters and packs
 * the values, plus per-provider flags, into a ThirdPartyConfigStatus.
 */
package com.landalix.features.auth.ui.thirdparty

import android.content.Context
import com.landalix.core.common.api.logging.Logger
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Third-Party Services Configuration
 */
@Singleton
class ThirdPartyConfig @Inject constructor(
    @ApplicationContext private val context: Context,
    private val logger: Logger
) {
    /**
     * Resource names looked up among the package's string resources; renaming a resource in the
     * XML without changing the matching name here makes its getter return an empty string.
     */
    companion object {
        private const val FACEBOOK_APP_ID_KEY = "facebook_app_id"
        private const val FACEBOOK_CLIENT_TOKEN_KEY = "facebook_client_token"
        private const val GOOGLE_WEB_CLIENT_ID_KEY = "default_web_client_id"
    }
    
    /**
     * Get Facebook App ID from strings.xml
     * Returns empty string if not configured
     */
    fun getFacebookAppId(): String {
        return try {
            val resourceId = context.resources.getIdentifier(
                FACEBOOK_APP_ID_KEY,
                "string",
                context.packageName
            )
            // getIdentifier returns 0 when no string resource with this name exists in the
            // package, which is how a missing setting is told apart from a present one.
            if (resourceId != 0) {
                context.getString(resourceId)
            } else {
                logger.w("ThirdPartyConfig", "Facebook App ID not found")
                ""
            }
        } catch (e: Exception) {
            // Failures are swallowed, so callers cannot tell a failed read from an unset value:
            // both come back as an empty string.
            logger.e("ThirdPartyConfig", "Failed to load Facebook App ID", e)
            ""
        }
    }
    
    /**
     * Get Facebook Client Token from strings.xml
     * Returns empty string if not configured
     */
    fun getFacebookClientToken(): String {
        return try {
            val resourceId = context.resources.getIdentifier(
                FACEBOOK_CLIENT_TOKEN_KEY,
                "string",
                context.packageName
            )
            if (resourceId != 0) {
                context.getString(resourceId)
            } else {
                logger.w("ThirdPartyConfig", "Facebook Client Token not found")
                ""
            }
        } catch (e: Exception) {
            logger.e("ThirdPartyConfig", "Failed to load Facebook Client Token", e)
            ""
        }
    }
    
    /**
     * Get Google Web Client ID from strings.xml
     * Returns empty string if not configured
     */
    fun getGoogleWebClientId(): String {
        return try {
            val resourceId = context.resources.getIdentifier(
                GOOGLE_WEB_CLIENT_ID_KEY,
                "string",
                context.packageName
            )
            // Unlike the Facebook getters, a successful read is also logged, at debug level,
            // without including the value itself.
            if (resourceId != 0) {
                val clientId = context.getString(resourceId)
                logger.d("ThirdPartyConfig", "Google Web Client ID loaded from strings.xml")
                clientId
            } else {
                logger.w("ThirdPartyConfig", "Google Web Client ID not found in strings.xml")
                ""
            }
        } catch (e: Exception) {
            logger.e("ThirdPartyConfig", "Failed to load Google Web Client ID", e)
            ""
        }
    }
    
    /**
     * Validate configuration completeness
     */
    fun validateConfig(): ThirdPartyConfigStatus {
        // Every call re-reads all three resources, so each missing value logs its warning again.
        val googleId = getGoogleWebClientId()
        val facebookId = getFacebookAppId()
        val facebookToken = getFacebookClientToken()
        
        // Google counts as configured only when its id is non-blank and contains neither "YOUR_"
        // nor "REPLACE_". Facebook needs both the id and the token non-blank, the id free of
        // "123456" and the token free of "abcdef". For example, a set id with an empty token gives
        // isFacebookConfigured false. The raw ids are passed through even when the flag is false,
        // and the token is not included.
        return ThirdPartyConfigStatus(
            isGoogleConfigured = googleId.isNotBlank() && !googleId.contains("YOUR_") && !googleId.contains("REPLACE_"),
            isFacebookConfigured = facebookId.isNotBlank() && facebookToken.isNotBlank() && 
                                   !facebookId.contains("123456") && !facebookToken.contains("abcdef"),
            googleClientId = googleId,
            facebookAppId = facebookId
        )
    }
}

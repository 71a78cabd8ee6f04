/*
 * Reads third-party sign-in settings from string resources, looked up by name at runtime, and
 * checks whether they look usable. Each getter resolves its key with getIdentifier and returns the
 * string if it is found. Otherwise it logs and returns an empty string, so no getter throws to
 * callers. validateConfig calls all three getters and folds their values into a
 * ThirdPartyConfigStatus.
 */
package com.landalix.features.auth.impl.ui.thirdparty

import android.content.Context
import com.landalix.core.common.api.logging.Logger
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ThirdPartyConfig @Inject constructor(
    @ApplicationContext private val context: Context,
    private val logger: Logger
) {
    companion object {
        private const val GOOGLE_WEB_CLIENT_ID_KEY = "default_web_client_id"
        private const val FACEBOOK_APP_ID_KEY = "facebook_app_id"
        private const val FACEBOOK_CLIENT_TOKEN_KEY = "facebook_client_token"
    }

    fun getFacebookAppId(): String {
        return try {
            // getIdentifier returns 0 when no string resource with this name exists in the app
            // package, which leads to the warning branch.
            val resourceId = context.resources.getIdentifier(
                FACEBOOK_APP_ID_KEY, "string", context.packageName
            )
            if (resourceId != 0) {
                context.getString(resourceId)
            } else {
                logger.w("ThirdPartyConfig", "Facebook App ID not found")
                ""
            }
        } catch (e: Exception) {
            // Any failure while resolving or reading the resource is logged and turned into an
            // empty string rather than thrown.
            logger.e("ThirdPartyConfig", "Failed to load Facebook App ID", e)
            ""
        }
    }

    /**
     * Same lookup as getFacebookAppId, using the client token key.
     */
    fun getFacebookClientToken(): String {
        return try {
            val resourceId = context.resources.getIdentifier(
                FACEBOOK_CLIENT_TOKEN_KEY, "string", context.packageName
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
     * Same lookup pattern, but it also logs at debug level when the id is found.
     */
    fun getGoogleWebClientId(): String {
        return try {
            // Load from strings.xml (default_web_client_id)
            val resourceId = context.resources.getIdentifier(
                GOOGLE_WEB_CLIENT_ID_KEY, "string", context.packageName
            )
            val stringsId = if (resourceId != 0) {
                context.getString(resourceId).also {
                    logger.d("ThirdPartyConfig", "Google Web Client ID loaded from strings.xml")
                }
            } else {
                logger.w("ThirdPartyConfig", "Google Web Client ID not found in strings.xml")
                ""
            }

            stringsId

        } catch (e: Exception) {
            logger.e("ThirdPartyConfig", "Failed to load Google Web Client ID", e)
            ""
        }
    }

    fun validateConfig(): ThirdPartyConfigStatus {
        // Each getter runs once per call, so the resources are looked up again every time
        // validation runs.
        val googleClientId = getGoogleWebClientId()
        val facebookAppId = getFacebookAppId()
        val facebookClientToken = getFacebookClientToken()

        // Google counts as configured only if the id is non-blank and contains neither YOUR_ nor
        // REPLACE_; for example, an id containing REPLACE_ gives false. Facebook needs both values
        // non-blank, with the app id free of 123456 and the token free of abcdef, so a blank token
        // alone gives false. The token itself is not copied into the status.
        return ThirdPartyConfigStatus(
            isGoogleConfigured = googleClientId.isNotBlank() &&
                    !googleClientId.contains("YOUR_") &&
                    !googleClientId.contains("REPLACE_"),
            isFacebookConfigured = facebookAppId.isNotBlank() &&
                    facebookClientToken.isNotBlank() &&
                    !facebookAppId.contains("123456") && // Check for placeholder
                    !facebookClientToken.contains("abcdef"), // Check for placeholder
            googleClientId = googleClientId,
            facebookAppId = facebookAppId
        )
    }
}

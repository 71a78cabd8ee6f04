package com.landalix.features.auth.impl.ui.thirdparty

/**
 * Only id is required. rawJsonData keeps the whole Graph response.
 */
data class FacebookUserInfo(
    val id: String,
    val name: String? = null,
    val email: String? = null,
    val pictureUrl: String? = null,
    val rawJsonData: String = "{}"  // Raw JSON response from Facebook
)

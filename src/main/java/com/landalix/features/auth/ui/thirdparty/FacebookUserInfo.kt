/*
 * Profile fields read from the Graph response, plus that response's raw JSON text.
 */
package com.landalix.features.auth.ui.thirdparty

data class FacebookUserInfo(
    val id: String
,    val name: String? = null
,    val email: String? = null
,    val pictureUrl: String? = null

,    val rawJsonData: String = "{}"
)

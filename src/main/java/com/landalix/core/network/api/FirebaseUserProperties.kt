/*
 * User-property name constants as snake_case keys for account type, language, subscription,
 * device, network, country and app version.
 */
package com.landalix.core.network.api

object FirebaseUserProperties {
    const val USER_TYPE = "user_type"
    const val PREFERRED_LANGUAGE = "preferred_language"
    const val SUBSCRIPTION_STATUS = "subscription_status"
    const val DEVICE_TYPE = "device_type"
    const val NETWORK_TYPE = "network_type"
    const val LOCATION_COUNTRY = "location_country"
    const val APP_VERSION = "app_version"
}

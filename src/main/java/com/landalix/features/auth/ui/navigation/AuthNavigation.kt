/*
 * Holds the route strings for the auth screens; each function returns its matching constant.
 */
package com.landalix.features.auth.ui.navigation

object AuthNavigation {
    const val LOGIN_ROUTE = "login"
    const val THIRD_PARTY_LOGIN_ROUTE = "third_party_login"

    
    fun loginRoute(): String {
        return LOGIN_ROUTE
    }
    
    fun thirdPartyLoginRoute(): String {
        return THIRD_PARTY_LOGIN_ROUTE
    }
}

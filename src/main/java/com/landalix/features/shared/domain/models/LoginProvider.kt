/*
 * Lists the supported sign-in methods, each with a Chinese label for display.
 */
package com.landalix.features.shared.domain.models

enum class LoginProvider(val displayName: String){
    EMAIL("邮箱登录"),
    GOOGLE("Google登录"),
    FACEBOOK("Facebook登录")
}

package com.landalix.features.user.domain.entity

/**
 * SYSTEM fixes no mode, so the device's light or dark setting applies.
 */
enum class Theme {
    LIGHT,   // 浅色模式
    DARK,    // 深色模式
    SYSTEM   // 跟随系统
}

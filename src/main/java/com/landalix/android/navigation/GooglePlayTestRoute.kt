package com.landalix.android.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.landalix.features.pay.ui.test.GooglePlayTestScreen

/**
 * Google Play测试路由
 *
 * 内部组件，不对外暴露
 */
internal val GooglePlayTestRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    GooglePlayTestScreen()
}

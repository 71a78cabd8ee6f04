package com.landalix.features.user.ui.settings

import kotlinx.coroutines.flow.FlowCollector

/**
 * 导航收集器
 *
 */
class NavigateEffectCollector(
    private val onNavigateToHome : () -> Unit,
    private val onNavigateBack: () -> Unit,
) : FlowCollector<UserSettingsEffect> {
    override suspend fun emit(value: UserSettingsEffect) {
        // Only the two navigation effects have a callback here; the others are left to the screen.
        // Callbacks run in the collecting coroutine.
        when (value) {
            UserSettingsEffect.NavigateToHome -> {
                onNavigateToHome.invoke()
            }
            UserSettingsEffect.NavigateBack -> onNavigateBack.invoke()
            else -> Unit
        }
    }
}

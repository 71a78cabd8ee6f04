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
        // Exhaustive over the sealed UserSettingsEffect, so each new effect needs a branch here.
        // Callbacks run in the collecting coroutine.
        when (value) {
            UserSettingsEffect.NavigateToHome -> {
                onNavigateToHome.invoke()
            }
            UserSettingsEffect.NavigateBack -> onNavigateBack.invoke()
        }
    }
}

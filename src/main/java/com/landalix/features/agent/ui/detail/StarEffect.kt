/*
 * One-shot UI effects for this screen; ApplySuccess is the only case.
 */
package com.landalix.features.agent.ui.detail

import com.landalix.core.common.api.mvi.UiEffect

sealed class StarEffect : UiEffect {
    data object ApplySuccess : StarEffect()
}

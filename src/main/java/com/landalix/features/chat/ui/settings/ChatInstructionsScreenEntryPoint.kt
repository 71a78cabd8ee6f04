/*
 * Declares a Hilt entry point on the singleton component, whose single method returns that
 * component's Logger binding.
 */
package com.landalix.features.chat.ui.settings

import com.landalix.core.common.api.logging.Logger
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt 入口点，用于获取 Logger
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ChatInstructionsScreenEntryPoint {
    fun logger(): Logger
}

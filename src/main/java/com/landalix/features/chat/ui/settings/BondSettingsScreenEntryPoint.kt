package com.landalix.features.chat.ui.settings

import com.landalix.core.common.api.logging.Logger
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Entry point to retrieve dependencies when needed inside the scope of BondSettingsScreen.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
internal interface BondSettingsScreenEntryPoint {
    /**
     * Supplies the singleton-scoped Logger to code without constructor injection, such as
     * BondSettingsScreen.
     */
    fun logger(): Logger
}

/*
 * Hilt entry point on the singleton component, letting code without injection fetch the Logger.
 */
package com.landalix.features.chat.ui.tab

import com.landalix.core.common.api.logging.Logger
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ChatTabScreenEntryPoint {
    fun logger(): Logger
}

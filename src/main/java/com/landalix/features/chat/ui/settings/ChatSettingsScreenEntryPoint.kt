/*
 * Lets code without constructor injection fetch the Logger binding from Hilt's SingletonComponent
 * through an entry point.
 */
package com.landalix.features.chat.ui.settings

import com.landalix.core.common.api.logging.Logger
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
internal interface ChatSettingsScreenEntryPoint {
    fun logger(): Logger
}

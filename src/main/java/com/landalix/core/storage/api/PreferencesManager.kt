package com.landalix.core.storage.api

import kotlinx.coroutines.flow.Flow

/**
 * Preferences manager interface for app settings
 */
interface PreferencesManager {
    // Theme preferences
    suspend fun saveThemeMode(isDarkMode: Boolean)
    fun getThemeMode(): Flow<Boolean>

    // Language preferences
    suspend fun saveLanguage(language: String)
    fun getLanguage(): Flow<String>

    // User preferences
    suspend fun saveUserId(userId: String)
    /**
     * Nullable, unlike getThemeMode and getLanguage, so collectors must handle the case where no user is
     * stored.
     */
    fun getUserId(): Flow<String?>
    suspend fun clearUserId()

    // Auth token
    suspend fun saveAuthToken(token: String)
    fun getAuthToken(): Flow<String?>
    suspend fun clearAuthToken()

    // First launch
    suspend fun saveFirstLaunch(isFirstLaunch: Boolean)
    fun isFirstLaunch(): Flow<Boolean>

    // Chat customization
    suspend fun saveChatTheme(contextId: String, themeId: String)
    suspend fun clearChatTheme(contextId: String)
    /**
     * Not suspending; it returns a Flow that callers collect for one contextId.
     */
    fun getChatTheme(contextId: String): Flow<String?>

    // Clear all
    suspend fun clearAll()
}

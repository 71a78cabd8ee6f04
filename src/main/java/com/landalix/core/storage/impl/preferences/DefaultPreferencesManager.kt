/*
 * Keeps app settings (auth token, user id, dark-mode flag, language, first-launch flag and
 * per-context chat themes) in one injected Preferences DataStore. Each write runs inside
 * dataStore.edit, which applies the change as one transaction, and each read maps dataStore.data
 * into a Flow that emits again whenever the stored preferences change. Boolean and language reads
 * fill in defaults for missing keys, while token, user id and chat theme reads emit null when the
 * key is absent.
 */
package com.landalix.core.storage.impl.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.landalix.core.storage.api.PreferencesManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * 偏好设置管理器默认实现
 * 基于DataStore实现的偏好设置管理器，提供完整的偏好设置功能
 */
@Singleton
class DefaultPreferencesManager @Inject constructor(
    private val dataStore: DataStore<Preferences>
) : PreferencesManager {
    
    /**
     * DataStore键
     */
    object PreferenceKeys {
        val AUTH_TOKEN = stringPreferencesKey("auth_token")
        val USER_ID = stringPreferencesKey("user_id")
        /**
         * A stored true means dark mode, matching the isDarkMode argument of saveThemeMode.
         */
        val THEME_MODE = booleanPreferencesKey("theme_mode")
        val LANGUAGE = stringPreferencesKey("language")
        val FIRST_LAUNCH = booleanPreferencesKey("first_launch")
    }

    /**
     * 聊天主题键（按聊天/上下文维度存储）
     * 格式：chat_theme_{contextId}
     */
    private fun chatThemeKey(contextId: String): Preferences.Key<String> {
        // Builds the key name from the context, e.g. contextId "42" gives "chat_theme_42". Keys
        // built from the same id compare equal, so save, get and clear for one context all reach
        // the same entry.
        return stringPreferencesKey("chat_theme_$contextId")
    }

    suspend fun initialize() {
    }

    suspend fun shutdown() {
    }

    override suspend fun saveAuthToken(token: String) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.AUTH_TOKEN] = token
        }
    }

    override fun getAuthToken(): Flow<String?> {
        // The mapping is not deduplicated, so collectors get a fresh emission when any key in the
        // store changes, even if the token is unchanged.
        return dataStore.data.map { preferences ->
            preferences[PreferenceKeys.AUTH_TOKEN]
        }
    }

    override suspend fun clearAuthToken() {
        // Removing the key, rather than writing an empty string, makes getAuthToken emit null
        // afterwards.
        dataStore.edit { preferences ->
            preferences.remove(PreferenceKeys.AUTH_TOKEN)
        }
    }

    override suspend fun saveUserId(userId: String) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.USER_ID] = userId
        }
    }

    override fun getUserId(): Flow<String?> {
        return dataStore.data.map { preferences ->
            preferences[PreferenceKeys.USER_ID]
        }
    }

    override suspend fun clearUserId() {
        dataStore.edit { preferences ->
            preferences.remove(PreferenceKeys.USER_ID)
        }
    }

    override suspend fun saveThemeMode(isDarkMode: Boolean) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.THEME_MODE] = isDarkMode
        }
    }

    override fun getThemeMode(): Flow<Boolean> {
        return dataStore.data.map { preferences ->
            preferences[PreferenceKeys.THEME_MODE] ?: false // 默认浅色模式
        }
    }

    override suspend fun saveLanguage(language: String) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.LANGUAGE] = language
        }
    }

    override fun getLanguage(): Flow<String> {
        return dataStore.data.map { preferences ->
            preferences[PreferenceKeys.LANGUAGE] ?: "zh-CN" // 默认中文
        }
    }

    override suspend fun saveFirstLaunch(isFirstLaunch: Boolean) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.FIRST_LAUNCH] = isFirstLaunch
        }
    }

    override fun isFirstLaunch(): Flow<Boolean> {
        // Stays true until saveFirstLaunch(false) is called, and returns to true after clearAll.
        return dataStore.data.map { preferences ->
            preferences[PreferenceKeys.FIRST_LAUNCH] ?: true // 默认是第一次启动
        }
    }

    override suspend fun saveChatTheme(contextId: String, themeId: String) {
        dataStore.edit { preferences ->
            preferences[chatThemeKey(contextId)] = themeId
        }
    }

    override fun getChatTheme(contextId: String): Flow<String?> {
        return dataStore.data.map { preferences ->
            preferences[chatThemeKey(contextId)]
        }
    }

    override suspend fun clearChatTheme(contextId: String) {
        dataStore.edit { preferences ->
            preferences.remove(chatThemeKey(contextId))
        }
    }

    /**
     * Clears every key in the store, including all chat_theme_ entries. Afterwards, getters return
     * their fallback values: false for theme, "zh-CN" for language, true for first launch, and
     * null for the rest.
     */
    override suspend fun clearAll() {
        dataStore.edit { preferences ->
            preferences.clear()
        }
    }
}

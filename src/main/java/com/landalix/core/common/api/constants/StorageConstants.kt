/*
 * Names the SharedPreferences files and keys, the database tables and the cache directories as
 * plain strings, with one group for each kind of storage.
 */
package com.landalix.core.common.api.constants

object StorageConstants {
    
    // SharedPreferences file names
    const val PREF_SETTINGS = "settings"
    const val PREF_USER_INFO = "user_info"
    
    // SharedPreferences keys
    const val PREF_USER_TOKEN = "user_token"
    const val PREF_USER_ID = "user_id"
    const val PREF_LANGUAGE = "language"
    const val PREF_THEME = "theme"
    const val PREF_FIRST_LAUNCH = "first_launch"
    const val PREF_LAST_SYNC_TIME = "last_sync_time"
    
    // Database table names
    const val TABLE_USER = "user"
    const val TABLE_AGENT = "agent"
    const val TABLE_CHAT = "chat"
    const val TABLE_MESSAGE = "message"
    const val TABLE_PAYMENT = "payment"
    /**
     * Has the same text, "cache", as DIR_CACHE. One is a table name and the other a directory
     * name, so a search by value finds both.
     */
    const val TABLE_CACHE = "cache"
    
    // File cache directories
    const val DIR_CACHE = "cache"
    const val DIR_IMAGES = "images"
    const val DIR_VIDEOS = "videos"
    const val DIR_DOCUMENTS = "documents"
    const val DIR_TEMP = "temp"
    const val DIR_LOGS = "logs"
}

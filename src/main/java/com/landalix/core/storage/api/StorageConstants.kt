/*
 * Groups the storage module's string constants into three nested objects: type labels, error
 * message prefixes and log tags. Each value is a const val, so it is inlined at compile time
 * wherever it is read.
 */
package com.landalix.core.storage.api

/**
 * Common constants used across storage module
 */
object StorageConstants {
    /**
     * Type labels are plain strings, with separate labels for empty and unknown lists alongside
     * LIST_STRING.
     */
    object TypeIdentifiers {
        const val STRING = "String"
        const val INT = "Int"
        const val LONG = "Long"
        const val FLOAT = "Float"
        const val DOUBLE = "Double"
        const val BOOLEAN = "Boolean"
        const val LIST_UNKNOWN = "List<Unknown>"
        const val LIST_EMPTY = "List<Empty>"
        const val LIST_STRING = "List<String>"
        const val LIST_PAIR_STRING = "List<Pair<String,String>>"
        const val MAP_STRING = "Map<String,String>"
    }
    
    object ErrorMessages {
        const val SERIALIZATION_FAILED = "Failed to serialize"
        const val DESERIALIZATION_FAILED = "Failed to deserialize"
        const val PARSE_FAILED = "Failed to parse"
    }
    
    object LogTags {
        const val CACHE_SERIALIZER = "CacheSerializer"
        const val SECURE_STORAGE = "SecureStorage"
        const val CACHE_MANAGER = "CacheManager"
        const val FILE_MANAGER = "FileManager"
        const val DATABASE_MANAGER = "DatabaseManager"
    }
}

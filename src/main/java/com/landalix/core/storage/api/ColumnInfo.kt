/*
 * Describes one table column: its name, type text, nullability, key flag and optional default.
 */
package com.landalix.core.storage.api

data class ColumnInfo(
    val name: String,
    val type: String,
    val nullable: Boolean,
    val primaryKey: Boolean,
    val defaultValue: String?
)

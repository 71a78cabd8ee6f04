package com.landalix.core.storage.impl.database

/**
 * Room type converters shared by the app's databases; the schemas written so far store only
 * plain column types, so no conversion is declared.
 */
class DatabaseConverters

/*
 * Converts values into a SerializationResult and back; deserialize may yield null instead of an
 * object.
 */
package com.landalix.core.storage.api

interface CacheSerializer {
    fun serialize(value: Any): SerializationResult
    fun <T : Any> deserialize(data: String, typeInfo: String, targetClass: Class<T>): T?
}

/*
 * Converts cache values to a JSON string plus a type tag, and turns that pair back into a value.
 * serialize chooses an encoder from the value's runtime type: kotlinx Json for primitives,
 * String-pair lists and maps flattened to String maps, and Gson for other lists and objects, with
 * a toString fallback. deserialize chooses its decoder from both the requested class and the tag,
 * so the tag returned by serialize must be stored and passed back with the data. Decoding failures
 * are logged and turned into null.
 */
package com.landalix.core.storage.impl.cache

import android.util.Log
import com.google.gson.Gson
import com.landalix.core.storage.api.CacheSerializer
import com.landalix.core.storage.api.SerializationResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Default implementation of [CacheSerializer].
 * Uses Kotlin Serialization for primitives/Pair lists, and Gson for complex objects.
 */
@Singleton
class DefaultCacheSerializer @Inject constructor(
    private val json: Json
) : CacheSerializer {

    companion object {
        private const val TAG = "CacheSerializer"
    }

    /**
     * Built here rather than injected, so Gson's default settings apply in both directions,
     * separately from the injected json.
     */
    private val gson = Gson()

    /**
     * List and Map are checked before the else branch, so they get their own tags instead of a
     * class-name tag.
     */
    override fun serialize(value: Any): SerializationResult {
        return when (value) {
            is String -> SerializationResult(json.encodeToString(String.serializer(), value), "String")
            is Int -> SerializationResult(json.encodeToString(Int.serializer(), value), "Int")
            is Long -> SerializationResult(json.encodeToString(Long.serializer(), value), "Long")
            is Double -> SerializationResult(json.encodeToString(Double.serializer(), value), "Double")
            is Float -> SerializationResult(json.encodeToString(Float.serializer(), value), "Float")
            is Boolean -> SerializationResult(json.encodeToString(Boolean.serializer(), value), "Boolean")
            is List<*> -> serializeList(value)
            is Map<*, *> -> serializeMap(value)
            else -> {
                try {
                    // A class name that contains a dot sends the value back through Gson in
                    // deserialize.
                    val className = value::class.java.name
                    SerializationResult(gson.toJson(value), className)
                } catch (e: Exception) {
                    Log.w(TAG, "Failed to serialize ${value::class.java.name}, using toString", e)
                    // The fallback tag is "String". Asking for the original class later therefore
                    // reaches the final cast in deserialize, which fails and yields null.
                    SerializationResult(json.encodeToString(String.serializer(), value.toString()), "String")
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> deserialize(data: String, typeInfo: String, targetClass: Class<T>): T? {
        // Each primitive branch needs both the target class and the tag to match. For example,
        // data "5" tagged "Int" but requested as Long skips every primitive branch and goes to
        // Gson at the line with typeInfo != "String".
        return try {
            when {
                targetClass == String::class.java && typeInfo == "String" ->
                    json.decodeFromString(String.serializer(), data) as T
                targetClass == Int::class.java && typeInfo == "Int" ->
                    json.decodeFromString(Int.serializer(), data) as T
                targetClass == Long::class.java && typeInfo == "Long" ->
                    json.decodeFromString(Long.serializer(), data) as T
                targetClass == Double::class.java && typeInfo == "Double" ->
                    json.decodeFromString(Double.serializer(), data) as T
                targetClass == Float::class.java && typeInfo == "Float" ->
                    json.decodeFromString(Float.serializer(), data) as T
                targetClass == Boolean::class.java && typeInfo == "Boolean" ->
                    json.decodeFromString(Boolean.serializer(), data) as T
                // Lists and maps are matched by target class alone; the helpers then branch on the
                // tag.
                targetClass == List::class.java -> deserializeList(data, typeInfo) as T?
                targetClass == Map::class.java -> deserializeMap(data, typeInfo) as T?
                typeInfo.contains(".") -> gson.fromJson(data, targetClass)
                typeInfo != "String" -> gson.fromJson(data, targetClass)
                // "String" type info with a non-String target: the raw data is handed back when the
                // target class accepts a String, otherwise the cast fails and null is returned.
                else -> targetClass.cast(data)
            }
        } catch (e: Exception) {
            // Because of this catch, a decoding failure looks the same to callers as a stored
            // null.
            Log.e(TAG, "Failed to deserialize: class=${targetClass.name}, type=$typeInfo", e)
            null
        }
    }

    private fun serializeList(list: List<*>): SerializationResult {
        return when {
            // An empty list gets its own tag, so decoding never needs an item type for it.
            list.isEmpty() -> SerializationResult("[]", "List<Empty>")

            // Lists made only of String pairs are stored as String pairs, so
            // listOf("a" to "b") becomes [{"first":"a","second":"b"}].
            list.all { it is Pair<*, *> && it.first is String && it.second is String } -> {
                // The all check above ensures that each element is a Pair of two Strings.
                val maps = list.map { pair ->
                    pair as Pair<String, String>
                    mapOf("first" to pair.first, "second" to pair.second)
                }
                SerializationResult(
                    data = json.encodeToString(
                        ListSerializer(MapSerializer(String.serializer(), String.serializer())),
                        maps
                    ),
                    typeInfo = "List<Pair<String,String>>"
                )
            }

            else -> {
                // The item-type tag is informational only. deserializeList sends any tag it
                // doesn't know to Gson's untyped list, so listOf(1, 2), tagged List<Integer>,
                // comes back as [1.0, 2.0].
                try {
                    // The last non-null element names the item type; a list of only nulls is
                    // tagged List<Unknown>.
                    val lastItem = list.lastOrNull { it != null }
                    val itemType = lastItem?.javaClass?.simpleName ?: "Unknown"
                    SerializationResult(
                        data = gson.toJson(list),
                        typeInfo = "List<$itemType>"
                    )
                } catch (e: Exception) {
                    // Each element is stored as its toString text, so a null element becomes the
                    // text "null".
                    SerializationResult(
                        data = json.encodeToString(ListSerializer(String.serializer()), list.map { it.toString() }),
                        typeInfo = "List<String>"
                    )
                }
            }
        }
    }

    private fun serializeMap(map: Map<*, *>): SerializationResult {
        return try {
            // Keys and values lose their types, and null values become "null". For example,
            // mapOf(1 to true) is stored as {"1":"true"}. If two keys have the same toString, the
            // later entry wins.
            val normalized = (map as Map<Any?, Any?>).mapKeys { it.key.toString() }.mapValues { it.value.toString() }
            SerializationResult(json.encodeToString(MapSerializer(String.serializer(), String.serializer()), normalized), "Map<String,String>")
        } catch (e: Exception) {
            SerializationResult(json.encodeToString(String.serializer(), map.toString()), "String")
        }
    }

    /**
     * The tags handled here match those produced by serializeList.
     */
    private fun deserializeList(data: String, typeInfo: String): List<*>? {
        return when (typeInfo) {
            "List<Pair<String,String>>" -> {
                try {
                    val maps = json.decodeFromString(
                        ListSerializer(MapSerializer(String.serializer(), String.serializer())),
                        data
                    )
                    // Entries missing "first" or "second" are dropped rather than failing the
                    // whole list.
                    maps.mapNotNull { map ->
                        val first = map["first"]
                        val second = map["second"]
                        if (first != null && second != null) Pair(first, second) else null
                    }
                } catch (e: Exception) {
                    Log.w(TAG, "Failed to parse Pair list", e)
                    // A malformed Pair list yields an empty list, not null.
                    emptyList<Pair<String, String>>()
                }
            }

            "List<Empty>" -> emptyList<Any>()
            "List<String>" -> json.decodeFromString(ListSerializer(String.serializer().nullable), data)
            else -> {
                try {
                    // Gson decodes into its default untyped list, with numbers as Double.
                    gson.fromJson(data, List::class.java)
                } catch (e: Exception) {
                    Log.w(TAG, "Failed to parse list of type: $typeInfo", e)
                    emptyList<Any>()
                }
            }
        }
    }

    /**
     * Only the exact tag from serializeMap uses the String-map decoder. Any other tag goes to
     * Gson's untyped map.
     */
    private fun deserializeMap(data: String, typeInfo: String): Map<*, *>? {
        return if (typeInfo == "Map<String,String>") {
            json.decodeFromString(MapSerializer(String.serializer(), String.serializer()), data)
        } else {
            try {
                gson.fromJson(data, Map::class.java)
            } catch (e: Exception) {
                Log.w(TAG, "Failed to parse map of type: $typeInfo", e)
                emptyMap<Any, Any>()
            }
        }
    }
}

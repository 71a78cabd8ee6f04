/*
 * Generic helpers for enum types: cyclic stepping between constants, lenient lookups by name or
 * ordinal that give null, a default or an exception on a miss, and lists or maps of names and
 * readable labels. The reified helpers read constants through enumValues, while next and previous
 * read them from the runtime class.
 */
package com.landalix.core.common.api.extensions

/**
 * Enum类型扩展函数
 */

/**
 * 获取枚举的下一个值（循环）；取不到枚举常量时返回自身
 */
public fun <T : Enum<T>> T.next(): T {
    // enumConstants is null when the runtime class is not the enum class itself, as for a constant
    // with its own body, so such a constant returns itself. Otherwise, with three constants the
    // last (ordinal 2) wraps to (2 + 1) % 3 = 0.
    val values = javaClass.enumConstants ?: return this
    return values[(ordinal + 1) % values.size]
}

/**
 * 获取枚举的上一个值（循环）；取不到枚举常量时返回自身
 */
public fun <T : Enum<T>> T.previous(): T {
    val values = javaClass.enumConstants ?: return this
    // Ordinal 0 wraps to the last constant.
    return values[if (ordinal == 0) values.size - 1 else ordinal - 1]
}

/**
 * 从字符串转换枚举值
 */
public inline fun <reified T : Enum<T>> enumFromString(value: String?, ignoreCase: Boolean = true): T? {
    // Null, empty and whitespace-only input return null without searching.
    if (value == null || value.isBlank()) return null

    return try {
        // A name match is tried first. If none is found, enumValueOf runs on the upper-cased text,
        // and its IllegalArgumentException for an unknown name is caught into null. So even with
        // ignoreCase false, "red" still resolves to a constant named RED.
        enumValues<T>().firstOrNull {
            it.name.equals(value, ignoreCase = ignoreCase)
        } ?: enumValueOf<T>(value.uppercase())
    } catch (e: Exception) {
        null
    }
}

/**
 * 从字符串转换枚举值（带默认值）
 */
public inline fun <reified T : Enum<T>> enumFromStringOrDefault(
    value: String?,
    default: T,
    ignoreCase: Boolean = true
): T {
    return enumFromString<T>(value, ignoreCase) ?: default
}

/**
 * 检查字符串是否是有效的枚举名
 */
public inline fun <reified T : Enum<T>> isValidEnumValue(value: String?, ignoreCase: Boolean = true): Boolean {
    return enumFromString<T>(value, ignoreCase) != null
}

/**
 * 从ordinal获取枚举值
 */
public inline fun <reified T : Enum<T>> enumFromOrdinal(ordinal: Int): T {
    val values = enumValues<T>()
    // Out-of-range ordinals, negatives included, throw IllegalArgumentException instead of
    // returning null.
    return if (ordinal in values.indices) {
        values[ordinal]
    } else {
        throw IllegalArgumentException("Invalid ordinal $ordinal for enum ${T::class.simpleName}")
    }
}

/**
 * 从ordinal获取枚举值（带默认值）
 */
public inline fun <reified T : Enum<T>> enumFromOrdinalOrDefault(ordinal: Int, default: T): T {
    val values = enumValues<T>()
    return if (ordinal in values.indices) values[ordinal] else default
}

/**
 * 获取枚举的所有名称
 */
public inline fun <reified T : Enum<T>> enumNames(): List<String> = enumValues<T>().map { it.name }

/**
 * 转换枚举为Map
 */
public inline fun <reified T : Enum<T>> enumToMap(): Map<String, T> = enumValues<T>().associateBy { it.name }

/**
 * 转换枚名为可读的显示名称
 */
public inline fun <reified T : Enum<T>> enumDisplayNames(): List<String> {
    return enumValues<T>().map {
        // IN_PROGRESS becomes "in progress" and then "In progress"; only the first character is
        // capitalised.
        it.name.lowercase().replace('_', ' ')
            .replaceFirstChar { c -> if (c.isLowerCase()) c.titlecase() else c.toString() }
    }
}

/**
 * 转换枚举为用于显示的Map
 */
public inline fun <reified T : Enum<T>> enumToDisplayMap(): Map<String, T> {
    // Keys are the same labels as enumDisplayNames. Two names differing only in case give one key,
    // and associateBy keeps the later constant.
    return enumValues<T>().associateBy {
        it.name.lowercase().replace('_', ' ')
            .replaceFirstChar { c -> if (c.isLowerCase()) c.titlecase() else c.toString() }
    }
}

/*
 * Provides stateless list and map helpers for finding duplicates, summary statistics, map merging,
 * weighted random choice and 1-based paging. The two suspend mappers start transforms as async
 * children of coroutineScope and return results in input order once all of them finish.
 */
package com.landalix.core.common.api.extensions

import kotlin.math.sqrt
import kotlin.random.Random
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Returns each repeated value once, in order of first appearance, comparing elements by equals.
 */
fun <T> List<T>.findDuplicates(): List<T> {
    return this.groupingBy { it }
        .eachCount()
        .filter { it.value > 1 }
        .keys
        .toList()
}

fun <T, K> List<T>.findDuplicatesBy(selector: (T) -> K): List<T> {
    val seen = mutableSetOf<K>()
    val duplicateKeys = mutableSetOf<K>()
    for (item in this) {
        val key = selector(item)
        // add returns false for a key already seen, so the key is recorded on its second
        // occurrence.
        if (!seen.add(key)) {
            duplicateKeys.add(key)
        }
    }
    // Keeps every item whose key occurs more than once, in the original order
    return this.filter { selector(it) in duplicateKeys }
}

fun List<Double>.getNumericStats(): NumericStats? {
    if (isEmpty()) return null

    val sorted = this.sorted()
    val count = this.size
    val sum = this.fold(0.0) { acc, value -> acc + value }
    val average = sum / count

    // For [4, 1, 3, 2], sorted to [1, 2, 3, 4], the two middle values give (2 + 3) / 2 = 2.5.
    val median =
        if (count % 2 == 0) {
            (sorted[count / 2 - 1] + sorted[count / 2]) / 2
        } else {
            sorted[count / 2]
        }

    // Population variance: squared deviations are averaged over count, not count - 1.
    val variance = map {
        val diff = it - average
        diff * diff
    }.average()
    val standardDeviation = sqrt(variance)

    return NumericStats(
        count = count,
        sum = sum,
        average = average,
        min = this.minOrNull() ?: 0.0,
        max = this.maxOrNull() ?: 0.0,
        median = median,
        standardDeviation = standardDeviation
    )
}

fun <K, V> Map<K, V>.mergeWith(other: Map<K, V>, merger: (V, V) -> V): Map<K, V> {
    val result = this.toMutableMap()
    other.forEach { (key, value) ->
        // Existing non-null values are merged; a null merge result falls back to the new value
        result[key] = result[key]?.let { merger(it, value) } ?: value
    }
    return result
}

/**
 * An even size picks the upper middle, such as index 2 of 4, and an empty list gives null.
 */
fun <T> List<T>.middle(): T? {
    return getOrNull(size / 2)
}

fun <T> List<T>.weightedRandomSelect(weights: List<Double>): T? {
    if (isEmpty() || weights.size != size) return null
    if (weights.any { it < 0 }) return null

    val totalWeight = weights.fold(0.0) { acc, w -> acc + w }
    if (totalWeight <= 0) return null

    // nextDouble lies in [0, 1), so with weights [1, 3] a draw of 2.5 passes cumulative 1 and
    // stops at 4, picking the second item.
    val random = Random.nextDouble() * totalWeight
    var currentWeight = 0.0

    for (i in indices) {
        currentWeight += weights[i]
        if (random <= currentWeight) {
            return this[i]
        }
    }

    return last()
}

fun <T> List<T>.getPaginationInfo(page: Int, pageSize: Int): PaginationInfo {
    // Ceiling division: 25 items with pageSize 10 give (25 + 9) / 10 = 3 pages.
    val totalPages = if (pageSize > 0) {
        (size + pageSize - 1) / pageSize
    } else {
        0
    }

    return PaginationInfo(
        totalItems = size,
        totalPages = totalPages,
        currentPage = page,
        pageSize = pageSize,
        hasNextPage = page < totalPages,
        hasPreviousPage = page > 1
    )
}

fun <T> List<T>.page(pageNumber: Int, pageSize: Int): List<T> {
    if (pageNumber <= 0 || pageSize <= 0) return emptyList()

    // Page 3 of size 10 skips 20 items, and a page past the end yields an empty list.
    val startIndex = (pageNumber - 1) * pageSize
    return this.drop(startIndex).take(pageSize)
}

suspend fun <T, R> List<T>.mapAsync(transform: suspend (T) -> R): List<R> = coroutineScope {
    this@mapAsync.map { item ->
        async { transform(item) }
    }.map { it.await() }
}

suspend fun <T, R> List<T>.mapAsyncChunked(
    batchSize: Int = 10,
    transform: suspend (T) -> R
): List<R> = coroutineScope {
    // Each chunk is awaited before the next one starts, so at most batchSize transforms run at
    // once.
    this@mapAsyncChunked.chunked(batchSize).flatMap { chunk ->
        chunk.map { item ->
            async { transform(item) }
        }.map { it.await() }
    }
}

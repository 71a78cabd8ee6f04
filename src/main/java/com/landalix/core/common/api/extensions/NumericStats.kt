package com.landalix.core.common.api.extensions

/**
 * Summary statistics of a list of numbers (see getNumericStats).
 */
data class NumericStats(
    val count: Int,
    val sum: Double,
    val average: Double,
    val min: Double,
    val max: Double,
    val median: Double,
    val standardDeviation: Double,
)

/*
 * Maps a zero-based index to a lowercase English name from a fixed list of twelve.
 */
package com.landalix.core.common.api.utils

/**
 * 星座工具：索引与星座名的对应（顺序与资源数组 constellation_arr 相同，白羊座为 0）
 */
object ConstellationUtils {
    /**
     * Index 0 is aries and 11 is pisces, so reordering the list changes what every stored index
     * means.
     */
    private val CONSTELLATIONS = listOf(
        "aries",
        "taurus",
        "gemini",
        "cancer",
        "leo",
        "virgo",
        "libra",
        "scorpio",
        "sagittarius",
        "capricorn",
        "aquarius",
        "pisces",
    )

    /**
     * An index outside 0..11 gives null.
     */
    fun getConstellationByIndex(index: Int): String? = CONSTELLATIONS.getOrNull(index)
}

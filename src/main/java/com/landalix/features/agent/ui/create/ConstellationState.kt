/*
 * Holds a name, description and index, defaulting to empty strings and -1.
 */
package com.landalix.features.agent.ui.create

data class ConstellationState(
    val name: String = "", // 表示用名称
    val desc: String = "", // 説明文
    val index: Int = -1,
)

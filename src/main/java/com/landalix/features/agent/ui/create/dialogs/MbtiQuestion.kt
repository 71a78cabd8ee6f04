/*
 * Holds one two-choice question and the letter key for each choice.
 */
package com.landalix.features.agent.ui.create.dialogs

data class MbtiQuestion(
    val title: String,
    val optionA: String,
    val optionB: String,
    val keyA: String,
    val keyB: String
)

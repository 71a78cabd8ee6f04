package com.landalix.features.agent.ui.form.dialogs

/**
 * Data class representing an MBTI personality question
 *
 * @property title The question text displayed to the user
 * @property optionA The first answer option
 * @property optionB The second answer option
 * @property keyA The personality trait key for option A (e.g., "I", "S", "F", "P")
 * @property keyB The personality trait key for option B (e.g., "E", "N", "T", "J")
 */
data class MbtiQuestion(
    val title: String,
    val optionA: String,
    val optionB: String,
    val keyA: String,
    val keyB: String
)

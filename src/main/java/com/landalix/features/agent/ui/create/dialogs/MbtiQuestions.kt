/*
 * Builds the four localized two-choice MBTI questions and puts the agent's name into each title.
 * Each question pairs optionA with keyA and optionB with keyB. It must be called from composition
 * because every string comes from stringIntl.
 */
package com.landalix.features.agent.ui.create.dialogs

import androidx.compose.runtime.Composable

import com.landalix.core.res.R
import com.landalix.core.ui.i18n.stringIntl

object MbtiQuestions {
    @Composable
    fun getQuestions(agentName: String): List<MbtiQuestion> {
        // If the name is blank or only whitespace, the localized default role is used instead, so
        // a title never shows an empty name.
        val name = agentName.ifBlank { stringIntl(R.string.mbti_default_role) }
        // The order is fixed, and the letter pairs are I/E, S/N, F/T and P/J, with option A's
        // letter listed first.
        return listOf(
            MbtiQuestion(
                stringIntl(R.string.mbti_question_1_title, name),
                stringIntl(R.string.mbti_question_1_option_a),
                stringIntl(R.string.mbti_question_1_option_b),
                "I", "E"
            ),
            MbtiQuestion(
                stringIntl(R.string.mbti_question_2_title, name),
                stringIntl(R.string.mbti_question_2_option_a),
                stringIntl(R.string.mbti_question_2_option_b),
                "S", "N"
            ),
            MbtiQuestion(
                stringIntl(R.string.mbti_question_3_title, name),
                stringIntl(R.string.mbti_question_3_option_a),
                stringIntl(R.string.mbti_question_3_option_b),
                "F", "T"
            ),
            MbtiQuestion(
                stringIntl(R.string.mbti_question_4_title, name),
                stringIntl(R.string.mbti_question_4_option_a),
                stringIntl(R.string.mbti_question_4_option_b),
                "P", "J"
            )
        )
    }
}

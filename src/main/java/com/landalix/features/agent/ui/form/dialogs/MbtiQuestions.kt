package com.landalix.features.agent.ui.form.dialogs

import androidx.compose.runtime.Composable

import com.landalix.core.res.R
import com.landalix.core.ui.i18n.stringIntl

/**
 * MBTI Questions data provider with internationalization support
 * 
 * This object provides the MBTI questions as localized strings.
 */
object MbtiQuestions {
    
    /**
     * Gets the localized MBTI questions for the specified agent
     * 
     * @param agentName The name of the agent; a blank name falls back to the default role
     * @return List of localized MbtiQuestion objects
     */
    @Composable
    fun getQuestions(agentName: String): List<MbtiQuestion> {
        // isBlank also catches whitespace-only names, so "  " shows the localized default role
        // instead.
        val name = if (agentName.isBlank()) {
            stringIntl(R.string.mbti_default_role)
        } else {
            agentName
        }
        
        // Each question covers one letter pair, with keyA tied to option_a and keyB tied to
        // option_b. Swapping the keys or the option strings silently flips which letter an answer
        // yields. The name is passed as the format argument of every title.
        return listOf(
            MbtiQuestion(
                stringIntl(R.string.mbti_question_1_title, name),
                stringIntl(R.string.mbti_question_1_option_a),
                stringIntl(R.string.mbti_question_1_option_b),
                "I",
                "E"
            ),
            MbtiQuestion(
                stringIntl(R.string.mbti_question_2_title, name),
                stringIntl(R.string.mbti_question_2_option_a),
                stringIntl(R.string.mbti_question_2_option_b),
                "S",
                "N"
            ),
            MbtiQuestion(
                stringIntl(R.string.mbti_question_3_title, name),
                stringIntl(R.string.mbti_question_3_option_a),
                stringIntl(R.string.mbti_question_3_option_b),
                "F",
                "T"
            ),
            MbtiQuestion(
                stringIntl(R.string.mbti_question_4_title, name),
                stringIntl(R.string.mbti_question_4_option_a),
                stringIntl(R.string.mbti_question_4_option_b),
                "P",
                "J"
            )
        )
    }
}

/*
 * Holds an agent form's identity and description inputs as one immutable value, changed through
 * copy.
 */
package com.landalix.features.agent.ui.form

import com.landalix.features.shared.domain.models.Gender
import java.io.File

/**
 * The defaults give a blank form with Gender.MALE selected.
 */
data class AgentBasicInfo(
    val name: String = "",
    val gender: Gender = Gender.MALE,
    val customGender: String = "",
    val agentCode: String = "",
    val avatarUrl: String? = null,
    val avatarFile: File? = null,
    val customRole: String = "",
    val coreSetting: String = "",
    val description: String = ""
)

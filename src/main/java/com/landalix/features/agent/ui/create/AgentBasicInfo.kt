/*
 * Immutable identity fields for an agent under creation, each defaulted so that an empty instance
 * needs no arguments.
 */
package com.landalix.features.agent.ui.create

import com.landalix.features.shared.domain.models.Gender
import java.io.File

/**
 * The avatar can come from a URL, a local file, both or neither.
 */
data class AgentBasicInfo(
    val name: String = "",
    val gender: Gender = Gender.MALE,
    val customGender: String = "", // 自定义性别
    val agentCode: String = "",
    val avatarUrl: String? = null,
    val avatarFile: File? = null, // 头像文件
    val customRole: String = "",
    val coreSetting: String = "",
    val description: String = "", // Description字段
)

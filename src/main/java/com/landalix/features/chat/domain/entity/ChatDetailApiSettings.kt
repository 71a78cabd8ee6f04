package com.landalix.features.chat.domain.entity

/**
 * Per-chat flags and limits. bondsSettings, modelSettings and chatBackgroundImgUrl may be null, so
 * callers must handle their absence.
 */
data class ChatDetailApiSettings(
    val enablePin: Boolean, //是否允许置顶
    val respondSettingId: Long, //回复设置ID
    val enableNaturalChat: Boolean, //是否允许自然聊天
    val enableFullScreen: Boolean, //是否启用全屏
    val enablePointDeductionTips: Boolean, //是否启用扣点提示
    val enableSavingMode: Boolean, //是否启用省钱模式
    val chatInstructions: List<String>, //聊天指令
    val bondsSettings: BondsSettings?, //羁绊设置
    val chatInstructionsMaxCount: Int, //用户最多可以创建几个对话指令
    val chatBackgroundImgUrl: String?,//聊天背景图片
    val modelSettings: DetailModelSettings?, //模型设置
)

package com.landalix.core.common.api

/**
 * Common 模块公共 API 接口
 * 
 * 提供 Common 模块的主要功能和配置
 */
object CommonApi {
    
    /**
     * 模块版本信息
     */
    const val VERSION = "1.0.0"
    const val MODULE_NAME = "Common"
    const val MODULE_DESCRIPTION = "Lumo Android应用核心基础设施模块"
    
    /**
     * 获取模块信息
     */
    fun getModuleInfo(): String {
        // Yields "Common v1.0.0 - " followed by MODULE_DESCRIPTION.
        return "$MODULE_NAME v$VERSION - $MODULE_DESCRIPTION"
    }
}

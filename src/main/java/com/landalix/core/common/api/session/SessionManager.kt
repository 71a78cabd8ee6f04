package com.landalix.core.common.api.session

import kotlinx.coroutines.flow.StateFlow

/**
 * 会话管理器接口，用于统一处理用户会话的创建、结束和状态监听
 */
interface SessionManager {
    /**
     * 开始一个新的用户会话
     * @param username 用户名
     * @param canModifyUsername 用户是否可以修改用户名
     */
    suspend fun startNewSession(username: String, canModifyUsername: Boolean)

    /**
     * 结束当前会话
     * @param clearAllData 是否清除所有数据
     */
    suspend fun endCurrentSession(clearAllData: Boolean = true)

    /**
     * 尝试恢复上一个有效的会话
     * @return 是否成功恢复会话
     */
    suspend fun tryRestoreLastSession(): Boolean

    /**
     * 获取当前会话状态流，用于监听会话变化
     * @return 会话状态StateFlow
     */
    fun observeSessionState(): StateFlow<SessionState>

    /**
     * 获取当前会话状态
     * @return 当前会话状态
     */
    fun getCurrentSessionState(): SessionState
}

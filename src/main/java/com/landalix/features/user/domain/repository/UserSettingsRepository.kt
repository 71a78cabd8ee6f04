package com.landalix.features.user.domain.repository

import com.landalix.core.common.api.result.Result
import com.landalix.features.user.domain.entity.DeleteAccountRequest
import com.landalix.features.user.domain.entity.LoginPasswordRequest
import com.landalix.features.user.domain.entity.UserSettings

import kotlinx.coroutines.flow.Flow

/**
 * 用户配置仓库接口
 * 定义用户配置相关的操作
 */
interface UserSettingsRepository {

    /**
     * 获取用户配置
     * @return 用户配置的 Flow
     */
    fun observeCurrentUserSettings(): Flow<UserSettings>

    /**
     * 获取用户配置
     * @return 用户配置
     */
    suspend fun getCurrentUserSettings(): Result<UserSettings>

    /**
     * 更新用户配置
     * @param settings 要更新的配置
     * @return 更新结果
     */
    suspend fun updateCurrentUserSettings(settings: UserSettings): Result<UserSettings>

    /**
     * 获取 Discord 加入链接
     * @return Discord 链接
     */
    suspend fun getDiscordJoinLink(): Result<String>

    /**
     * 获取 Twitter 加入链接
     * @return Twitter 链接
     */
    suspend fun getTwitterJoinLink(): Result<String>

    /**
     * 删除账号
     * @param request 删除账号请求
     * @return 删除结果
     */
    suspend fun deleteCurrentAccount(request: DeleteAccountRequest): Result<Unit>

    /**
     * 获取用户协议
     * @return 用户协议内容
     */
    suspend fun getUserAgreement(): Result<String>

    /**
     * 获取隐私政策
     * @return 隐私政策内容
     */
    suspend fun getPrivacyPolicy(): Result<String>

    /**
     * 获取服务条款
     * @return 服务条款内容
     */
    suspend fun getTermsOfService(): Result<String>

    /**
     * 发送验证码
     * @param email 邮箱地址
     * @param type 验证码类型
     * @return 发送结果
     */
    suspend fun sendVerificationCode(email: String, type: String): Result<String>

    /**
     * 设置登录密码
     * @param request 设置登录密码请求
     * @return 设置结果
     */
    suspend fun setLoginPassword(request: LoginPasswordRequest): Result<Unit>

    /**
     * 登出
     * @return 登出结果
     */
    suspend fun logout(): Result<Unit>
}

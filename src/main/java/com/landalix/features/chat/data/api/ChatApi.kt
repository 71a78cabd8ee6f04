package com.landalix.features.chat.data.api

import com.landalix.core.network.api.ApiResponse
import com.landalix.features.chat.data.dto.BlockAgentRequest
import com.landalix.features.chat.data.dto.ChatContextListResponseDto
import com.landalix.features.chat.data.dto.ChatDetailRequestDto
import com.landalix.features.chat.data.dto.ChatDetailResponseDto
import com.landalix.features.chat.data.dto.ChatRecordsRequestDto
import com.landalix.features.chat.data.dto.ChatRecordsResponseDto
import com.landalix.features.chat.data.dto.ChatSettingsSetRequestDto
import com.landalix.features.chat.data.dto.ChatSettingsSetResponseDto
import com.landalix.features.chat.data.dto.ChatStreamRequestDto
import com.landalix.features.chat.data.dto.CreateChatContextRequestDto
import com.landalix.features.chat.data.dto.CreateContextResponseDto
import com.landalix.features.chat.data.dto.InitializeChatRequest
import com.landalix.features.chat.data.dto.IntimacyLockResponseDto
import com.landalix.features.chat.data.dto.LockIntimacyLevelRequestDto
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * 聊天 API
 */
interface ChatApi {

    /**
     * 获取上下文列表
     */
    @GET("core/v1/contexts")
    suspend fun getChatContexts(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Response<ChatContextListResponseDto>

    /**
     * 获取聊天详情
     */
    @POST("core/v1/chat/detail")
    suspend fun getChatDetail(@Body request: ChatDetailRequestDto): Response<ChatDetailResponseDto>

    /**
     * 删除上下文
     */
    @DELETE("core/v1/contexts/{contextId}")
    suspend fun deleteChatContext(@Path("contextId") contextId: String): Response<ApiResponse<Unit>>

    /**
     * 创建上下文
     */
    @POST("core/v1/contexts")
    suspend fun createChatContextAndSession(
        @Body request: CreateChatContextRequestDto
    ): Response<CreateContextResponseDto>

    /**
     * 获取消息列表
     */
    @POST("core/v1/chat/records")
    suspend fun getChatRecords(@Body request: ChatRecordsRequestDto): Response<ChatRecordsResponseDto>

    /**
     * 设置聊天设置
     */
    @POST("core/v1/chat/settings/set")
    suspend fun setChatSettings(
        @Body request: ChatSettingsSetRequestDto
    ): Response<ChatSettingsSetResponseDto>

    /**
     * 发送消息 (流式)
     */
    @Streaming
    @Headers("Accept: text/event-stream")
    @POST("core/v1/chat/stream")
    suspend fun sendMessageStreaming(@Body request: ChatStreamRequestDto): Response<ResponseBody>

    /**
     * 锁定亲密度等级
     */
    @POST("core/v1/context/intimacy/level/lock")
    suspend fun lockIntimacyLevel(@Body request: LockIntimacyLevelRequestDto): Response<ApiResponse<IntimacyLockResponseDto>>

    /**
     * 解锁亲密度等级
     */
    @POST("core/v1/context/intimacy/level/unlock/{contextId}")
    suspend fun unlockIntimacyLevel(
        @Path("contextId") contextId: String
    ): Response<ApiResponse<IntimacyLockResponseDto>>

    /**
     * 初始化聊天模块
     */
    @POST("core/v1/chat/initialize")
    suspend fun initializeChat(@Body request: InitializeChatRequest): Response<ApiResponse<Unit>>

    /**
     * 删除聊天消息
     * @param msgId 消息ID
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "core/v1/chat/records", hasBody = true)
    suspend fun deleteChatRecord(@Field("msgId") msgId: String): Response<ApiResponse<Unit>>

    /**
     * 屏蔽陪伴者
     */
    @POST("core/v1/agent/block/{agentId}")
    suspend fun blockAgent(
        @Path("agentId") agentId: String,
        @Body request: BlockAgentRequest
    ): Response<ApiResponse<Unit>>
}

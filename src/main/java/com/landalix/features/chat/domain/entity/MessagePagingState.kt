/*
 * Holds an immutable snapshot of paging progress: the timestamp bounds of the loaded messages,
 * loading and has-more flags for each direction, the loaded IDs and a scroll anchor, so every
 * change goes through copy(). By default, older history is assumed to exist and no newer pages are
 * expected.
 */
package com.landalix.features.chat.domain.entity

/**
 * 消息分页状态
 * 职责：维护当前已加载的消息范围和加载状态
 */
data class MessagePagingState(
    /** 最旧消息的时间戳 */
    val oldestTimestamp: Long? = null,
    /** 最新消息的时间戳 */
    val newestTimestamp: Long? = null,
    /** 分页大小 */
    val pageSize: Int = DEFAULT_PAGE_SIZE,
    /** 首次加载大小 */
    val initialLoadSize: Int = INITIAL_LOAD_SIZE,
    /** 是否正在加载更旧消息 */
    val isLoadingOlder: Boolean = false,
    /** 是否正在加载更新消息 */
    val isLoadingNewer: Boolean = false,
    /** 是否还有更多旧消息 */
    val hasMoreOlder: Boolean = true,
    /** 是否还有更多新消息 */
    val hasMoreNewer: Boolean = false,
    /** 已加载的消息ID集合 */
    val loadedMessageIds: Set<String> = emptySet(),
    /** 最后可见的消息ID */
    val lastVisibleMessageId: String? = null,
    /** 最后可见消息的偏移量 */
    val lastVisibleOffset: Int = 0
) {
    companion object {
        const val DEFAULT_PAGE_SIZE = 50
        /**
         * The initial batch of 100 is two default pages of 50.
         */
        const val INITIAL_LOAD_SIZE = 100
        const val MAX_CACHED_MESSAGES = Int.MAX_VALUE
        const val PRELOAD_THRESHOLD = 10
    }
}

/*
 * A singleton hot stream. emit delivers to the collectors of events that are subscribed at that
 * moment. With no replay, a collector that subscribes later misses earlier events.
 */
package com.landalix.core.network.impl

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 认证事件总线：网络层发出认证事件，界面层收集
 */
@Singleton
class AuthenticationEventBus @Inject constructor() {
    /**
     * One extra buffer slot lets a single event wait for a slow collector without suspending emit.
     */
    private val _events = MutableSharedFlow<AuthEvent>(extraBufferCapacity = 1)

    val events: SharedFlow<AuthEvent> = _events.asSharedFlow()

    suspend fun emit(event: AuthEvent) {
        _events.emit(event)
    }
}

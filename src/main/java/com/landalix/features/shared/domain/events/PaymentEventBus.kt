/*
 * Singleton broadcaster that delivers each PaymentEvent to every collector of events; producers
 * call emit from coroutines or tryEmit from plain code.
 */
package com.landalix.features.shared.domain.events

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class PaymentEventBus @Inject constructor() {
    /**
     * replay = 1 hands each new collector the latest event, and the extra 10 slots let emits
     * continue while slow collectors lag.
     */
    private val _events = MutableSharedFlow<PaymentEvent>(
        replay = 1,
        extraBufferCapacity = 10
    )
    val events: SharedFlow<PaymentEvent> = _events.asSharedFlow()

    suspend fun emit(event: PaymentEvent) {
        _events.emit(event)
    }

    /**
     * Returns false and drops the event when the buffer is full, where emit would suspend instead.
     */
    fun tryEmit(event: PaymentEvent): Boolean {
        return _events.tryEmit(event)
    }
}

/*
 * Holds a screen's state in a StateFlow and its one-off effects in a SharedFlow, while subclasses
 * react to events through onEvent. Coroutines started by launchSafe or executeAsync run in
 * viewModelScope. An uncaught exception there is logged, wrapped as a SiyaException and passed to
 * handleError, which subclasses may override.
 */
package com.landalix.core.common.api.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.landalix.core.common.api.logging.GlobalLogger
import com.landalix.core.common.api.result.SiyaException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Base ViewModel implementing MVI pattern with comprehensive error handling.
 */
abstract class BaseViewModel<State : UiState, Event : UiEvent, Effect : UiEffect>(
    initialState: State
) : ViewModel() {

    private val _state = MutableStateFlow(initialState)
    val state: StateFlow<State> = _state.asStateFlow()
    val currentState: State get() = _state.value

    /**
     * With no replay, an effect emitted while nothing collects is never delivered later. The
     * 64-slot buffer with DROP_OLDEST means emit never suspends, and a slow collector loses its
     * oldest pending effects.
     */
    private val _effect = MutableSharedFlow<Effect>(
        replay = 0,
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val effect: SharedFlow<Effect> = _effect.asSharedFlow()

    /**
     * Runs only for exceptions that escape a coroutine launched with it, and cancellation is not
     * reported here.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        GlobalLogger.get().e(exception, "Unhandled exception in ViewModel")
        handleError(SiyaException.fromThrowable(exception))
    }

    abstract fun onEvent(event: Event)

    fun updateState(reducer: State.() -> State) {
        // The reducer gets the current state as its receiver, and its result replaces that state;
        // StateFlow emits nothing when the new state equals the old one.
        _state.value = currentState.reducer()
    }

    fun sendEffect(effect: Effect) {
        viewModelScope.launch {
            _effect.emit(effect)
        }
    }

    open fun handleError(exception: SiyaException) {
        GlobalLogger.get().e("Error in ViewModel: ${exception.message}")
    }

    fun launchSafe(block: suspend () -> Unit) {
        viewModelScope.launch(exceptionHandler) {
            block()
        }
    }

    /**
     * Runs [operation] after [onLoading]; a failure of the operation or of [onSuccess]
     * is passed to [onError] as a [SiyaException].
     */
    fun <T> executeAsync(
        operation: suspend () -> T,
        onSuccess: (T) -> Unit = {},
        onError: (SiyaException) -> Unit = { handleError(it) },
        onLoading: () -> Unit = {}
    ) {
        launchSafe {
            onLoading()
            try {
                val result = operation()
                onSuccess(result)
            } catch (e: CancellationException) {
                // Rethrowing keeps cancellation of viewModelScope from reaching onError.
                throw e
            } catch (e: Exception) {
                onError(SiyaException.fromThrowable(e))
            }
        }
    }
}

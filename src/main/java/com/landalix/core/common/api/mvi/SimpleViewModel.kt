/*
 * Keeps a single state value in a StateFlow, changed through updateState reducers, and runs work
 * in viewModelScope through launch. An uncaught exception from launched work is logged and then
 * passed to handleError, which does nothing unless a subclass overrides it.
 */
package com.landalix.core.common.api.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.landalix.core.common.api.logging.GlobalLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Simplified ViewModel for modules that don't need full MVI pattern.
 */
abstract class SimpleViewModel<S>(initialState: S) : ViewModel() {

    private val _state = MutableStateFlow(initialState)
    val state: StateFlow<S> = _state.asStateFlow()
    val currentState: S get() = _state.value

    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        GlobalLogger.get().e(exception, "Error in SimpleViewModel")
        handleError(exception)
    }

    fun updateState(reducer: S.() -> S) {
        // The reducer builds a new state from the current one, and a result equal to the current
        // state causes no emission.
        _state.value = currentState.reducer()
    }

    fun launch(block: suspend () -> Unit) {
        viewModelScope.launch(exceptionHandler) { block() }
    }

    open fun handleError(throwable: Throwable) {
        // No-op by default; subclasses may override.
    }
}

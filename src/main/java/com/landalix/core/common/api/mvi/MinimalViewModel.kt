/*
 * Gives subclasses a launch helper that runs work in viewModelScope and logs any uncaught
 * exception from it, with no state and no further error callback.
 */
package com.landalix.core.common.api.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.landalix.core.common.api.logging.GlobalLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

abstract class MinimalViewModel : ViewModel() {
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        GlobalLogger.get().e(exception, "Error in MinimalViewModel")
    }

    fun launch(block: suspend () -> Unit) {
        viewModelScope.launch(exceptionHandler) { block() }
    }
}

package com.landalix.core.common.api.mvi

/**
 * Interface combining loading and error states.
 *
 * Commonly used together for async operations.
 */
interface LoadingErrorState : LoadingState, ErrorState

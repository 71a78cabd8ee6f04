/*
 * Forwards each Logger call to the Timber method of the same level, running the message and every
 * argument through LogSanitizer first. In the throwable overloads the throwable goes first, as
 * Timber expects, and is passed unchanged.
 */
package com.landalix.core.common.impl.logging

import com.landalix.core.common.api.logging.LogSanitizer
import com.landalix.core.common.api.logging.Logger

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

/**
 * Default implementation of Logger that uses Timber
 */
@Singleton
class DefaultLogger @Inject constructor() : Logger {

    override fun d(message: String, vararg args: Any?) {
        // When args are present, Timber treats the sanitized message as a format string.
        // Substitution therefore happens after sanitizing, and each argument is sanitized on its
        // own.
        Timber.d(LogSanitizer.sanitize(message), *LogSanitizer.sanitizeArgs(args))
    }

    override fun e(message: String, vararg args: Any?) {
        Timber.e(LogSanitizer.sanitize(message), *LogSanitizer.sanitizeArgs(args))
    }

    override fun i(message: String, vararg args: Any?) {
        Timber.i(LogSanitizer.sanitize(message), *LogSanitizer.sanitizeArgs(args))
    }

    override fun v(message: String, vararg args: Any?) {
        Timber.v(LogSanitizer.sanitize(message), *LogSanitizer.sanitizeArgs(args))
    }

    override fun w(message: String, vararg args: Any?) {
        Timber.w(LogSanitizer.sanitize(message), *LogSanitizer.sanitizeArgs(args))
    }

    override fun d(throwable: Throwable, message: String, vararg args: Any?) {
        // The throwable itself is not sanitized, and Timber appends its stack trace to the logged
        // text.
        Timber.d(throwable, LogSanitizer.sanitize(message), *LogSanitizer.sanitizeArgs(args))
    }

    override fun e(throwable: Throwable, message: String, vararg args: Any?) {
        Timber.e(throwable, LogSanitizer.sanitize(message), *LogSanitizer.sanitizeArgs(args))
    }

    override fun i(throwable: Throwable, message: String, vararg args: Any?) {
        Timber.i(throwable, LogSanitizer.sanitize(message), *LogSanitizer.sanitizeArgs(args))
    }

    override fun v(throwable: Throwable, message: String, vararg args: Any?) {
        Timber.v(throwable, LogSanitizer.sanitize(message), *LogSanitizer.sanitizeArgs(args))
    }

    override fun w(throwable: Throwable, message: String, vararg args: Any?) {
        Timber.w(throwable, LogSanitizer.sanitize(message), *LogSanitizer.sanitizeArgs(args))
    }
}

/*
 * Declares five one-letter logging methods. Each comes in a plain form and in a form that also
 * takes a Throwable. Both forms take a message plus vararg arguments, and the implementation
 * decides how those are used.
 */
package com.landalix.core.common.api.logging

/**
 * 日志接口
 */
interface Logger {
    fun d(message: String, vararg args: Any?)

    fun e(message: String, vararg args: Any?)

    fun i(message: String, vararg args: Any?)

    fun v(message: String, vararg args: Any?)

    fun w(message: String, vararg args: Any?)

    fun d(throwable: Throwable, message: String, vararg args: Any?)

    fun e(throwable: Throwable, message: String, vararg args: Any?)

    fun i(throwable: Throwable, message: String, vararg args: Any?)

    fun v(throwable: Throwable, message: String, vararg args: Any?)

    fun w(throwable: Throwable, message: String, vararg args: Any?)
}

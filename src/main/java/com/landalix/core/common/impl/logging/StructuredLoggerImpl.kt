/*
 * Creates LogEventBuilderImpl instances that call back into log with the finished LogEvent. Each
 * event is serialized to one-line JSON and written to the local Logger at the matching level with
 * a "[STRUCTURED] " prefix. It is then sent without the prefix to RemoteLogger on an IO coroutine,
 * along with the raw attributes. The plain v/d/i/w/e overloads bypass all of this and forward
 * straight to the local Logger.
 */
package com.landalix.core.common.impl.logging

import com.landalix.core.common.api.logging.LogEvent
import com.landalix.core.common.api.logging.LogEventBuilder
import com.landalix.core.common.api.logging.LogLevel
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.logging.RemoteLogger
import com.landalix.core.common.api.logging.StructuredLogger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

@Singleton
class StructuredLoggerImpl @Inject constructor(
    private val logger: Logger,
    private val remoteLogger: RemoteLogger
) : StructuredLogger {

    /**
     * prettyPrint off keeps each event on one line. ignoreUnknownKeys only affects decoding, which
     * this class never does.
     */
    private val json = Json { configureJson() }
    /**
     * Remote sends run here so that log returns without waiting on RemoteLogger.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    companion object {
        private fun JsonBuilder.configureJson() {
            prettyPrint = false
            ignoreUnknownKeys = true
        }
    }

    override fun event(name: String): LogEventBuilder {
        return LogEventBuilderImpl(name, this)
    }

    override fun log(event: LogEvent) {
        val json = convertToJson(event)
        val message = "[STRUCTURED] $json"

        when (event.level) {
            LogLevel.VERBOSE -> logger.v(message)
            LogLevel.DEBUG -> logger.d(message)
            LogLevel.INFO -> logger.i(message)
            LogLevel.WARN -> logger.w(message)
            LogLevel.ERROR, LogLevel.ASSERT -> {
                val throwable = event.throwable
                // Only ERROR and ASSERT hand the throwable to the local logger. At lower levels
                // its details appear only inside the JSON text.
                if (throwable != null) {
                    logger.e(throwable, message)
                } else {
                    logger.e(message)
                }
            }
        }

        coroutineScope.launch { // log to remote
            remoteLogger.log(
                event.level,
                "STRUCTURED",
                json,
                event.throwable,
                event.attributes
            )
        }
    }

    private fun convertToJson(event: LogEvent): String {
        return try {
            val jsonObject = buildJsonObject {
                put("event", event.name)
                put("level", event.level.name)
                put("timestamp", event.timestamp)

                // Attributes are put after the fixed keys, and the error keys after them. A later
                // put with an existing key replaces the earlier value, so an attribute named
                // "level" overwrites the level, and one named "stacktrace" is replaced when a
                // throwable is present.
                event.attributes.forEach { (key, value) ->
                    put(key, convertToJsonPrimitive(value))
                }

                event.throwable?.let { throwable ->
                    put("error_type", throwable.javaClass.simpleName)
                    // A throwable without a message yields "error_message": "" rather than a
                    // missing key.
                    put("error_message", throwable.message ?: "")
                    put("stacktrace", throwable.stackTraceToString())
                }
            }

            // If building or encoding throws, this falls back to a key=value string made from the
            // name, the level and the attribute map's toString, without throwable details.
            json.encodeToString(JsonObject.serializer(), jsonObject)
        } catch (e: Exception) {
            "event=${event.name} level=${event.level} attrs=${event.attributes}"
        }
    }

    /**
     * Strings, numbers and booleans keep their JSON types. Anything else becomes its toString, so
     * listOf(1, 2) is sent as the string "[1, 2]".
     */
    private fun convertToJsonPrimitive(value: Any): JsonPrimitive {
        return when (value) {
            is String -> JsonPrimitive(value)
            is Number -> JsonPrimitive(value)
            is Boolean -> JsonPrimitive(value)
            else -> JsonPrimitive(value.toString())
        }
    }

    /**
     * These overloads skip JSON formatting and the remote send entirely.
     */
    override fun v(message: String, vararg args: Any?) = logger.v(message, *args)
    override fun d(message: String, vararg args: Any?) = logger.d(message, *args)
    override fun i(message: String, vararg args: Any?) = logger.i(message, *args)
    override fun w(message: String, vararg args: Any?) = logger.w(message, *args)
    override fun e(message: String, vararg args: Any?) = logger.e(message, *args)

    override fun v(throwable: Throwable, message: String, vararg args: Any?) =
        logger.v(throwable, message, *args)

    override fun d(throwable: Throwable, message: String, vararg args: Any?) =
        logger.d(throwable, message, *args)

    override fun i(throwable: Throwable, message: String, vararg args: Any?) =
        logger.i(throwable, message, *args)

    override fun w(throwable: Throwable, message: String, vararg args: Any?) =
        logger.w(throwable, message, *args)

    override fun e(throwable: Throwable, message: String, vararg args: Any?) =
        logger.e(throwable, message, *args)
}

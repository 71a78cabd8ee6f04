/*
 * Stand-in for the Compose app's backend server, which can't be had here: a small HTTP server on loopback
 * (the JDK's com.sun.net.httpserver) that keeps its state in memory and computes each answer from the request.
 * Each area registers its endpoints in its own `<Area>Routes` object beside this file, called by `start()`; the app
 * reaches the server through the system property `siya.api.base.url`, which `start()` sets.
 */
package com.landalix.stubserver

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class StubRequest(
    val method: String,
    val path: String,
    val params: Map<String, String>,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: String,
) {
    fun header(name: String): String? = headers[name.lowercase()]
}

class StubResponse(val status: Int, val body: String, val contentType: String = "application/json")

object StubServer {
    const val BASE_URL_PROPERTY = "siya.api.base.url"

    private class Route(val method: String, val regex: Regex, val names: List<String>, val handler: (StubRequest) -> StubResponse)

    private val routes = mutableListOf<Route>()
    private var server: HttpServer? = null

    /** How many requests without a token have been refused (401) since the server started. */
    @Volatile
    var signedOutRefusals = 0
        private set

    /** Registers a handler; `pattern` is a path below the API root, with `{name}` for path parameters. */
    fun route(method: String, pattern: String, handler: (StubRequest) -> StubResponse) {
        val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
        val regex = Regex("/" + pattern.trim('/').replace(Regex("\\{\\w+}"), "([^/]+)"))
        synchronized(routes) { routes += Route(method.uppercase(), regex, names, handler) }
    }

    /** Starts the server on a free loopback port (once), sets [BASE_URL_PROPERTY] and returns the base URL. */
    @Synchronized
    fun start(): String {
        server?.let { return baseUrl(it) }
        synchronized(routes) { routes.clear() }
        CoreRoutes.register()
        AuthRoutes.register()
        SharedRoutes.register()
        UserRoutes.register()
        AgentRoutes.register()
        ChatRoutes.register()
        PayRoutes.register()
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        s.createContext("/") { ex ->
            val path = ex.requestURI.rawPath.removePrefix(API_ROOT.trimEnd('/'))
            val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                val (k, v) = (it.split('=', limit = 2) + "")
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
            val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") }
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val match = synchronized(routes) {
                routes.firstNotNullOfOrNull { r ->
                    if (r.method != ex.requestMethod.uppercase()) null
                    else r.regex.matchEntire(path)?.let { m -> r to r.names.zip(m.groupValues.drop(1)).toMap() }
                }
            }
            val response = try {
                match?.let { (r, params) ->
                    r.handler(StubRequest(ex.requestMethod.uppercase(), path, params.mapValues { URLDecoder.decode(it.value, "UTF-8") }, query, headers, body))
                } ?: StubResponse(404, "{\"code\":404,\"message\":\"no such endpoint: ${ex.requestMethod} $path\"}")
            } catch (e: Exception) {
                StubResponse(500, "{\"code\":500,\"message\":\"${e.message.orEmpty().replace("\"", "'")}\"}")
            }
            if (response.status == 401 && headers["authorization"].isNullOrEmpty()) signedOutRefusals++
            val bytes = response.body.toByteArray(Charsets.UTF_8)
            ex.responseHeaders.add("Content-Type", response.contentType)
            ex.sendResponseHeaders(response.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        s.start()
        server = s
        System.setProperty(BASE_URL_PROPERTY, baseUrl(s))
        return baseUrl(s)
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private const val API_ROOT = "/api/"
    private fun baseUrl(s: HttpServer) = "http://127.0.0.1:${s.address.port}$API_ROOT"
}

/*
 * Exercises DefaultNetworkClient and its interceptors against the stub server and two short-lived
 * local sockets. CoreGraph supplies the wired objects. The upload service is built lazily after
 * the cache manager is initialized. signIn obtains real tokens by posting to the login route
 * outside the client under test. The tests cover attaching the token, refreshing after a 401,
 * clearing tokens and emitting Unauthorized when refresh fails, receiving a decompressed gzip
 * body, latency probing and reading a server-sent event stream.
 */
package com.landalix.core.network.impl

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.landalix.core.storage.api.CacheConfig
import com.landalix.core.storage.api.FileBizType
import com.landalix.core.storage.impl.upload.DefaultFileUploadService
import com.landalix.core.storage.impl.upload.cache.UploadCacheManager
import com.landalix.core.testing.CoreGraph
import com.landalix.core.testing.WAIT_MS
import com.landalix.stubserver.AuthRoutes
import com.landalix.stubserver.CoreRoutes
import com.landalix.stubserver.StubResponse
import com.landalix.stubserver.StubServer
import com.sun.net.httpserver.HttpServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class NetworkClientTest {
    private val graph = CoreGraph()
    private val upload by lazy {
        // The cache manager is initialized before UploadCacheManager wraps it; being lazy, tests
        // that never upload skip both steps.
        runBlocking { graph.cacheManager.initialize(CacheConfig()) }
        DefaultFileUploadService(graph.app, graph.networkClient, UploadCacheManager(graph.cacheManager))
    }
    /**
     * A five-byte file in the app cache directory, the payload the first test expects to find
     * stored on the server.
     */
    private val file by lazy { File(graph.app.cacheDir, "note.txt").apply { writeText("hello") } }

    /** Signs in at the stand-in server, as the login screen does, and returns (access, refresh). */
    private fun signIn(username: String): Pair<String, String> {
        AuthRoutes.addAccount(username, "pw-$username")
        val body = """{"username":"$username","password":"pw-$username"}""".toRequestBody("application/json".toMediaType())
        // A plain OkHttpClient is used, so none of the graph's interceptors or stored tokens take
        // part in signing in.
        val text = OkHttpClient().newCall(Request.Builder().url("${graph.baseUrl}user/v1/auth/login").post(body).build()).execute().body!!.string()
        // Pulls a string field out of the JSON reply by regex; the !! makes a missing field fail
        // the test at once.
        fun field(name: String) = Regex("\"$name\"\\s*:\\s*\"([^\"]+)\"").find(text)!!.groupValues[1]
        return field("accessToken") to field("refreshToken")
    }

    @Test
    fun uploadCarriesTheStoredTokenAndA401IsHealedByRefresh() = runBlocking {
        // The nanoTime suffix keeps the account name unique, so the single lookup below matches
        // only this test's upload.
        val user = "alice-" + System.nanoTime()
        val (access, refresh) = signIn(user)
        graph.tokenManager.saveTokens(access, refresh)

        val first = upload.uploadFile(file, FileBizType.CHAT)
        assertTrue(first.message, first.success)
        // single throws if no upload, or more than one, belongs to this user.
        val stored = CoreRoutes.uploads.values.single { it.first == user }
        assertEquals("note.txt" to "hello", stored.second to stored.third)

        // an access token the server no longer honours: 401, refresh, retry with the new token
        graph.tokenManager.saveTokens("at-stale", refresh)
        // The server answers 401 to at-stale. The client must refresh with the stored refresh
        // token, save the new pair and retry, so the call still succeeds.
        val second = upload.uploadFile(file, FileBizType.CHAT)
        assertTrue(second.message, second.success)
        val renewed = graph.tokenManager.getAccessTokenRaw()!!
        assertNotEquals("at-stale", renewed)
        assertTrue(renewed.startsWith("at-"))
    }

    @Test
    fun failedRefreshClearsTokensAndAnnouncesUnauthorized() = runBlocking {
        graph.tokenManager.saveTokens("at-unknown", "rt-unknown")
        // UNDISPATCHED starts collecting before the upload begins, so an Unauthorized emitted
        // during the upload is not missed; WAIT_MS bounds the wait.
        val event = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(WAIT_MS) { graph.authEventBus.events.first() } }

        // Both tokens are unknown to the server: the 401 leads to a refresh that also fails, so
        // the result keeps code 401.
        val result = upload.uploadFile(file, FileBizType.CHAT)

        assertFalse(result.success)
        assertEquals(401, result.code)
        assertEquals(AuthEvent.Unauthorized, event.await())
        assertNull(graph.tokenManager.getAccessTokenRaw())
    }

    @Test
    fun compressedAnswerReachesTheCallerUnzipped() {
        // Port 0 lets the OS pick a free loopback port. The handler replies with a gzip-compressed
        // JSON body and a Content-Encoding header.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { ex ->
            val body = ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write("{\"ok\":true}".toByteArray()) } }.toByteArray()
            ex.responseHeaders.add("Content-Encoding", "gzip")
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // Only the header interceptor is added, and the caller must still read the plain JSON
            // text.
            val client = OkHttpClient.Builder().addInterceptor(graph.headerInterceptor).build()
            val url = "http://127.0.0.1:${server.address.port}/"
            assertEquals("{\"ok\":true}", client.newCall(Request.Builder().url(url).build()).execute().body!!.string())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun latencyIsTheFastestConnectAmongReachableServers() = runBlocking {
        // This port is bound and released at once, so nothing listens on it. The second socket
        // stays open for the measurement.
        val closedPort = ServerSocket(0).use { it.localPort }
        ServerSocket(0, 50, InetAddress.getLoopbackAddress()).use { open ->
            val latency = DefaultNetworkMonitor(graph.app).measureNetworkLatency(listOf("127.0.0.1" to closedPort, "127.0.0.1" to open.localPort))
            assertTrue("latency $latency", latency < 3000)
        }
    }

    @Test
    fun streamIsReadEventByEvent() = runBlocking {
        // The route turns each word of the prompt into its own data event, then sends a done event
        // carrying [DONE]. For "one two three" that gives three data events.
        StubServer.route("POST", "test/stream") { req ->
            val prompt = Regex("\"prompt\"\\s*:\\s*\"([^\"]*)\"").find(req.body)!!.groupValues[1]
            val body = prompt.split(" ").joinToString("") { "data: $it\n\n" } + "event: done\ndata: [DONE]\n\n"
            StubResponse(200, body, "text/event-stream")
        }
        val chunks = graph.networkClient.streamRequest("${graph.baseUrl}test/stream", emptyMap(), mapOf("prompt" to "one two three")).toList()
        // Only the three words arrive as chunks; the done event and its [DONE] data are not
        // emitted.
        assertEquals(listOf("one", "two", "three"), chunks)
        // The client must also log this analytics event, which CoreGraph's analytics records into
        // graph.events.
        assertTrue("stream_event_received" in graph.events)
    }
}

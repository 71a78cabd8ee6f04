/*
 * Builds an OkHttpClient tuned for server-sent events and turns SSE responses into flows of data
 * payloads. createClient derives a client from a base one, opens its sockets through
 * NoDelaySocketFactory, limits it to HTTP/1.1 and appends RealTimeStreamInterceptor, which wraps
 * each successful body so that upstream reads arrive in pieces of at most 256 bytes. Each process
 * function emits the text after "data: " on each line and stops at "[DONE]". Both do their
 * blocking reads on Dispatchers.IO and close the body when the flow ends, fails or is cancelled.
 */
package com.landalix.core.network.impl.stream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory

/**
 * 实时流式客户端
 * 
 * 提供实时流式数据传输
 */
class RealTimeStreamClient {
    
    companion object {
        /**
         * The upper bound, in bytes, for each read that RealTimeResponseBody passes to the
         * underlying source.
         */
        const val OPTIMAL_BUFFER_SIZE = 256
        /**
         * Socket buffer sizes in bytes; the OS treats these as hints and may adjust them.
         */
        const val TCP_SEND_BUFFER = 512
        const val TCP_RECEIVE_BUFFER = 512
    }
    
    /**
     * 创建专门用于实时流式传输的OkHttpClient
     * 
     * @param baseClient 基础OkHttpClient
     * @return 优化的实时流式OkHttpClient
     */
    fun createClient(baseClient: OkHttpClient): OkHttpClient {
        // newBuilder keeps the base client's pool, interceptors and other settings, and a zero
        // connect or write timeout means no limit. addInterceptor appends, so the base client's
        // application interceptors run outside this one and see the wrapped body.
        return baseClient.newBuilder()
            .socketFactory(NoDelaySocketFactory())
            .connectTimeout(0, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(0, TimeUnit.SECONDS)
            .protocols(listOf(Protocol.HTTP_1_1))
            .addInterceptor(RealTimeStreamInterceptor())
            .retryOnConnectionFailure(false)
            .build()
    }
    
    /**
     * 处理SSE流式响应
     */
    fun processSSEStream(response: Response) = flow {
        val responseBody = response.body ?: throw IOException("Empty response body")
        val inputStream = responseBody.byteStream()
        
        try {
            val buffer = ByteArray(1) // 逐字节读取
            val line = ByteArrayOutputStream()
            
            // Bytes are gathered per line and decoded as UTF-8 at '\n'. A last line with no '\n' before
            // end of stream is never handled.
            while (inputStream.read(buffer, 0, 1) != -1) {
                // A negative UTF-8 byte becomes a char above U+FF00, which matches neither '\n'
                // nor '\r'. line.write keeps only the low 8 bits, so multibyte characters pass
                // through intact.
                val char = buffer[0].toInt().toChar()
                
                when (char) {
                    '\n' -> {
                        // 处理完整的SSE行
                        val sseLine = line.toString("UTF-8")
                        when {
                            // Only the exact prefix "data: " with one space matches; the bytes of
                            // "data: hello\r\n" emit "hello", while empty data, comment lines and
                            // blank lines emit nothing.
                            sseLine.startsWith("data: ") -> {
                                val data = sseLine.substring(6)
                                if (data == "[DONE]") {
                                    // Ending the flow here still runs the finally block, so the
                                    // stream and body are closed.
                                    return@flow
                                }
                                if (data.isNotEmpty()) {
                                    emit(data)
                                }
                            }
                            sseLine.startsWith("event: ") -> {
                                // 可以处理事件类型
                            }
                            sseLine.startsWith("id: ") -> {
                                // 可以处理事件ID
                            }
                        }
                        // The same buffer is reused for the next line. '\r' bytes are dropped
                        // wherever they appear, not only before '\n'.
                        line.reset()
                    }
                    '\r' -> {
                        // 忽略\r
                    }
                    else -> {
                        line.write(buffer[0].toInt())
                    }
                }
            }
        } finally {
            inputStream.close()
            responseBody.close()
        }
    }.flowOn(Dispatchers.IO)
    
    /**
     * 处理SSE流式响应（按行读取版本）
     */
    fun processSSEStreamOptimized(response: Response): Flow<String> = flow<String> {
        val responseBody = response.body ?: throw IOException("Empty response body")
        val source = responseBody.source()
        
        try {
            // exhausted() blocks until a byte arrives or the stream ends, so this loop waits on a
            // quiet stream instead of spinning.
            while (!source.exhausted()) {
                // 尝试读取一行，如果没有数据就会阻塞
                if (source.request(1)) {
                    // readUtf8Line strips "\n" or "\r\n", and at end of stream it returns a last
                    // line that has no terminator, so unlike processSSEStream that line is still
                    // handled.
                    val line = source.readUtf8Line() ?: break
                    // 处理SSE格式
                    when {
                        line.startsWith("data: ") -> {
                            val data = line.substring(6)
                            if (data == "[DONE]") {
                                return@flow
                            }
                            if (data.isNotEmpty()) {
                                emit(data)
                            }
                        }
                        line.startsWith("event: ") -> {
                            // 可以处理事件类型
                        }
                        line.startsWith("id: ") -> {
                            // 可以处理事件ID
                        }
                    }
                }
            }
        } finally {
            responseBody.close()
        }
    }.flowOn(Dispatchers.IO)
    
    /**
     * 实时流式拦截器
     * 
     * 优化响应处理，减少缓冲延迟
     */
    class RealTimeStreamInterceptor : Interceptor {
        
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalResponse = chain.proceed(chain.request())
            
            // 只处理成功的响应
            if (!originalResponse.isSuccessful) {
                // Error responses keep their original body, so callers read them unchanged.
                return originalResponse
            }
            
            val originalBody = originalResponse.body ?: return originalResponse
            
            // 创建实时流式响应体
            val realTimeBody = RealTimeResponseBody(originalBody, originalBody.contentType())
            
            // The new body copies the original content type, and the status, headers and the rest
            // come from the original response.
            return originalResponse.newBuilder()
                .body(realTimeBody)
                .build()
        }
    }
    
    /**
     * 实时响应体
     * 
     * 使用最小的buffer大小以减少延迟，实现真正的迭代式输出
     */
    class RealTimeResponseBody(
        private val originalBody: ResponseBody,
        private val contentType: MediaType?
    ) : ResponseBody() {
        
        override fun contentType(): MediaType? = contentType
        
        override fun contentLength(): Long = originalBody.contentLength()
        
        // One wrapper for every source() call, so bytes an outer reader (such as the logging
        // interceptor) has buffered are still there for the next reader.
        private val bufferedSource: BufferedSource by lazy {
            object : ForwardingSource(originalBody.source()) {
                // Caps each upstream read at 256 bytes, so the buffered source above receives data
                // in small pieces.
                override fun read(sink: Buffer, byteCount: Long): Long {
                    // 限制每次读取的大小，减少延迟
                    val maxRead = minOf(byteCount, OPTIMAL_BUFFER_SIZE.toLong())
                    return super.read(sink, maxRead)
                }
            }.buffer()
        }

        override fun source(): BufferedSource = bufferedSource
    }
    
    /**
     * 无延迟Socket工厂
     * 
     * 继承自javax.net.SocketFactory
     */
    class NoDelaySocketFactory : SocketFactory() {
        
        /**
         * This no-argument overload returns an unconnected socket. The other overloads build on it
         * and connect, binding the local end first when a local address is given.
         */
        override fun createSocket(): Socket {
            return Socket().apply {
                // Turning off Nagle's algorithm sends small writes, such as short events, at once
                // instead of holding them to combine with later data.
                tcpNoDelay = true
                sendBufferSize = TCP_SEND_BUFFER
                receiveBufferSize = TCP_RECEIVE_BUFFER  // 减少接收缓冲区
                keepAlive = true
                soTimeout = 0 // 禁用读取超时
            }
        }
        
        override fun createSocket(host: String, port: Int): Socket {
            return createSocket().apply {
                connect(InetSocketAddress(host, port))
            }
        }
        
        override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket {
            return createSocket().apply {
                bind(InetSocketAddress(localHost, localPort))
                connect(InetSocketAddress(host, port))
            }
        }
        
        override fun createSocket(host: InetAddress, port: Int): Socket {
            return createSocket().apply {
                connect(InetSocketAddress(host, port))
            }
        }
        
        override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket {
            return createSocket().apply {
                bind(InetSocketAddress(localAddress, localPort))
                connect(InetSocketAddress(address, port))
            }
        }
    }
}

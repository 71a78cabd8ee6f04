/*
 * Wraps a RequestBody so that each chunk written to the network reports the running byte total and
 * the declared length to a callback, as used for upload progress. Content type and length come
 * straight from the wrapped body.
 */
package com.landalix.core.network.impl.interceptor

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

/**
 * 进度请求体
 */
class ProgressRequestBody(
    private val requestBody: RequestBody,
    private val progressCallback: (bytesWritten: Long, contentLength: Long) -> Unit
) : RequestBody() {

    override fun contentType(): MediaType? = requestBody.contentType()

    override fun contentLength(): Long = requestBody.contentLength()

    override fun writeTo(sink: BufferedSink) {
        // A new counting sink is made on each writeTo call, so a body written again restarts from
        // 0. The length passed along is -1 when the wrapped body does not know its length.
        val progressSink = ProgressSink(sink, contentLength(), progressCallback)
        val bufferedSink = progressSink.buffer()
        requestBody.writeTo(bufferedSink)
        // Flushing pushes the last buffered bytes through ProgressSink, so the final callback
        // reports the full total.
        bufferedSink.flush()
    }

    class ProgressSink(
        delegate: Sink,
        private val contentLength: Long,
        private val progressCallback: (Long, Long) -> Unit
    ) : ForwardingSink(delegate) {

        private var bytesWritten = 0L

        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            bytesWritten += byteCount
            progressCallback(bytesWritten, contentLength)
        }
    }
}

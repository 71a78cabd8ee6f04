/*
 * Measures the timing and size of one streamed response at a time in a shared singleton.
 * startMonitoring stamps a start time and clears the counters, and recordChunk is then called once
 * per chunk to derive first-byte and inter-chunk latencies and a running byte total. endMonitoring
 * and getCurrentBenchmark read averages and throughput from those same fields. The timestamps are
 * plain fields shared across calls, so recordChunk relies on startMonitoring having run first for
 * the current stream. All times come from System.nanoTime and are reported in whole milliseconds.
 */
package com.landalix.core.network.impl.stream

import com.landalix.core.common.api.logging.Logger

import java.util.concurrent.atomic.AtomicLong

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * 实时流延迟监控工具
 *
 * 功能：
 * - 统计首字节延迟（First Byte Latency）
 * - 计算块间延迟（Inter-Chunk Latency）
 * - 监控吞吐量（Throughput）
 * - 提供性能基准对比
 */
@Singleton
class StreamLatencyMonitor @Inject constructor(
    private val logger: Logger,
) {

    // 性能指标
    private var requestStartTime: Long = 0L
    private var firstByteTime: Long = 0L
    private var lastChunkTime: Long = 0L
    private val firstByteLatency = AtomicLong(0L)
    private val interChunkLatency = AtomicLong(0L)
    private val totalBytesReceived = AtomicLong(0L)
    private val chunkCount = AtomicLong(0L)

    /**
     * 开始监控流请求
     */
    fun startMonitoring() {
        // nanoTime values only make sense as differences; zero serves as the "not yet set" marker
        // for the timestamps below.
        requestStartTime = System.nanoTime()
        firstByteTime = 0L
        lastChunkTime = 0L
        totalBytesReceived.set(0L)
        chunkCount.set(0L)

        logger.d("🚀 StreamLatencyMonitor: 开始监控实时流")
    }

    /**
     * 记录接收到数据块
     */
    fun recordChunk(data: String) {
        val currentTime = System.nanoTime()
        // Counts the encoded byte length, so a character that encodes to three bytes adds 3 rather
        // than 1.
        val dataSize = data.toByteArray().size.toLong()

        // 记录首字节延迟
        if (firstByteTime == 0L) {
            // Only the first chunk after startMonitoring gets here, because startMonitoring resets
            // this field to zero.
            firstByteTime = currentTime
            // For example, a start of 1_000_000_000 ns and a chunk at 1_045_500_000 ns give
            // 45_500_000 ns, which integer division truncates to 45 ms.
            firstByteLatency.set((currentTime - requestStartTime) / 1_000_000) // 转换为毫秒
            logger.d("⚡ 首字节延迟: ${firstByteLatency.get()}ms")
        }

        // 记录块间延迟
        if (lastChunkTime != 0L) {
            // This is the gap since the previous chunk; the first chunk skips this block because
            // lastChunkTime is still zero.
            val latency = (currentTime - lastChunkTime) / 1_000_000
            // Keeps only the latest gap, overwriting the previous one, and the per-10-chunk log
            // reads it from here.
            interChunkLatency.set(latency)

            // 检测异常延迟
            if (latency > 100) {
                logger.w("⚠️ 检测到高延迟: ${latency}ms")
            }
        }

        lastChunkTime = currentTime

        // 更新统计
        totalBytesReceived.addAndGet(dataSize)
        chunkCount.incrementAndGet()

        // 每 10 个块输出一次实时统计
        if (chunkCount.get() % 10 == 0L) {
            // Runs after the increment, so it logs at chunks 10, 20, 30 and so on.
            logStatistics()
        }
    }

    /**
     * 记录完成信号
     */
    fun endMonitoring() {
        // The span ends at the last chunk's arrival rather than at this call, so idle time after
        // the final chunk is left out; with no chunks it is 0.
        val totalDuration = if (requestStartTime > 0L && lastChunkTime > 0L) {
            (lastChunkTime - requestStartTime) / 1_000_000
        } else {
            0L
        }

        val firstByte = firstByteLatency.get()
        val avgInterChunk = calculateAverageChunkLatency()
        val totalBytes = totalBytesReceived.get()
        val chunks = chunkCount.get()
        val throughput = calculateThroughput()

        logger.d(
            """
            📊 实时流性能报告:
            ├─ 首字节延迟: ${firstByte}ms
            ├─ 平均块间延迟: ${avgInterChunk}ms
            ├─ 总数据量: $totalBytes bytes
            ├─ 数据块数: $chunks
            ├─ 总耗时: ${totalDuration}ms
            └─ 吞吐量: ${throughput} KB/s
        """.trimIndent(),
        )
    }

    /**
     * 获取性能基准对比数据
     */
    fun getCurrentBenchmark(mode: String): PerformanceBenchmark = PerformanceBenchmark(
        mode = mode,
        firstByteLatencyMs = firstByteLatency.get(),
        avgChunkLatencyMs = calculateAverageChunkLatency(),
        throughputKBps = calculateThroughput(),
    )

    /**
     * 记录当前性能配置
     */
    fun comparePerformance(
        bufferSize: Int,
        tcpNoDelay: Boolean,
        protocolVersion: String,
    ) {
        logger.d(
            """
            🔬 性能配置:
            ├─ 缓冲区大小: $bufferSize bytes
            ├─ TCP_NODELAY: $tcpNoDelay
            └─ 协议版本: $protocolVersion
        """.trimIndent(),
        )
    }

    /**
     * 计算平均块间延迟
     */
    private fun calculateAverageChunkLatency(): Long {
        val chunks = chunkCount.get()
        return if (chunks > 1) {
            // 从第二个块开始计算平均延迟
            val duration = (lastChunkTime - firstByteTime) / 1_000_000
            // The average is taken over n-1 gaps; for example, a first chunk at 50 ms and a fourth
            // at 350 ms give 300 / 3 = 100 ms.
            duration / (chunks - 1)
        } else {
            0L
        }
    }

    /**
     * 计算吞吐量
     */
    private fun calculateThroughput(): Double {
        // Returns 0.0 until at least one chunk has been recorded after a start.
        if (requestStartTime <= 0L || lastChunkTime <= 0L) return 0.0

        val totalDurationSec = (lastChunkTime - requestStartTime) / 1_000_000_000.0
        if (totalDurationSec <= 0) return 0.0

        val totalKB = totalBytesReceived.get() / 1024.0
        // For example, 2048 bytes received over 0.5 s give 2 KB / 0.5 = 4.0 KB/s.
        return totalKB / totalDurationSec
    }

    /**
     * 记录统计信息
     */
    private fun logStatistics() {
        val chunks = chunkCount.get()
        val latency = interChunkLatency.get()
        val bytes = totalBytesReceived.get()
        val throughputKBps = calculateThroughput()

        logger.d(
            "📈 实时统计 [块#$chunks]: 延迟=${latency}ms, " +
                "总数据=${bytes}B, 吞吐=${String.format("%.2f", throughputKBps)}KB/s",
        )
    }

    /**
     * 性能基准数据类
     */
    data class PerformanceBenchmark(
        val mode: String,
        val firstByteLatencyMs: Long,
        val avgChunkLatencyMs: Long,
        val throughputKBps: Double,
    )

    /**
     * 比较不同模式的基准
     */
    fun compareBenchmarks(
        traditional: PerformanceBenchmark,
        realTime: PerformanceBenchmark,
    ) {
        /**
         * The improvement is the first-byte drop relative to the traditional value; for example,
         * 200 ms versus 150 ms prints 25.0%.
         */
        logger.d(
            """
            🏆 性能对比:
            
            传统模式 (8KB缓冲):
            ├─ 首字节延迟: ${traditional.firstByteLatencyMs}ms
            ├─ 平均块延迟: ${traditional.avgChunkLatencyMs}ms
            └─ 吞吐量: ${String.format("%.2f", traditional.throughputKBps)} KB/s
            
            实时模式 (TCP_NODELAY):
            ├─ 首字节延迟: ${realTime.firstByteLatencyMs}ms
            ├─ 平均块延迟: ${realTime.avgChunkLatencyMs}ms
            └─ 吞吐量: ${String.format("%.2f", realTime.throughputKBps)} KB/s
            
            ✨ 延迟改善: ${
                String.format(
                    "%.1f",
                    ((traditional.firstByteLatencyMs - realTime.firstByteLatencyMs).toDouble() / traditional.firstByteLatencyMs) * 100,
                )
            }%
        """.trimIndent(),
        )
    }

    /**
     * 在流中注入监控逻辑
     */
    fun <T> Flow<T>.withLatencyMonitoring(extractData: (T) -> String = { it.toString() }): Flow<T> {
        // Monitoring starts when this extension is called, not when the flow is collected; each
        // collected value then goes through recordChunk, and endMonitoring is left to the caller.
        startMonitoring()
        return this.onEach { value ->
            val data = extractData(value)
            recordChunk(data)
        }
    }
}

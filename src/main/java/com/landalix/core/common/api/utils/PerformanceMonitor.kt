/*
 * Collects timing statistics for named operations and samples JVM heap usage, then turns both into
 * text reports and warning lists. measureTime and measureTimeSuspend time a block and pass the
 * result to recordMetric, which folds each run into an immutable PerformanceMetric stored per name
 * in the shared metrics map. getMemoryUsage reads Runtime figures and grades them against
 * MemoryThresholds. The report, bottleneck and suggestion functions combine a fresh memory sample
 * with a copy of the map. PerformanceSession measures from its construction and records one metric
 * when finished.
 */
package com.landalix.core.common.api.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import timber.log.Timber

/**
 * 性能监控工具
 * 监控应用运行时的性能指标，包括内存使用、执行时间等
 */
object PerformanceMonitor {

    /**
     * 性能指标数据类
     */
    data class PerformanceMetric(
        val name: String,
        val executionCount: Long = 0,
        val totalExecutionTime: Long = 0,
        val averageExecutionTime: Double = 0.0,
        val minExecutionTime: Long = Long.MAX_VALUE,
        val maxExecutionTime: Long = 0,
        val lastExecutionTime: Long = 0,
        val errorCount: Long = 0,
        val lastError: String? = null,
        val timestamp: Long = System.currentTimeMillis()
    ) {
        /**
         * 成功率
         */
        val successRate: Double
            get() {
                // Percentage of runs not counted as errors, e.g. 20 runs with 1 error gives 95.0;
                // with no runs it returns 0.0 instead of dividing by zero.
                val total = executionCount
                return if (total > 0) {
                    ((total - errorCount).toDouble() / total) * 100
                } else 0.0
            }
    }


    
    /**
     * 内存使用情况
     */
    data class MemoryUsage(
        val usedMemory: Long,
        val freeMemory: Long,
        val totalMemory: Long,
        val maxMemory: Long,
        val usagePercentage: Double,
        val status: MemoryStatus,
        val timestamp: Long = System.currentTimeMillis()
    )
    
    /**
     * 内存状态
     */
    enum class MemoryStatus {
        NORMAL,        // 正常
        WARNING,       // 警告 
        CRITICAL       // 危险
    }

    // 性能指标存储 "LinkedHashMap" 是一个"哈希表和链表实现的Map"，
    // "与HashMap的区别在于它是有序的map,且保证了顺序"
    // 通过LinkedHashMap的“有序性”,满足"insertion-order插入-顺序"，则便于查看相关测量数据
    val metrics = mutableMapOf<String, PerformanceMetric>()

    // 是否启用性能监控
    var isEnabled = true

    // 内存监控阈值
    val memoryThresholds = MemoryThresholds()

    /**
     * 内存阈值配置
     */
    data class MemoryThresholds(
        val warningThreshold: Long = 50 * 1024 * 1024,    // 50MB
        val criticalThreshold: Long = 100 * 1024 * 1024,  // 100MB
        val maxHeapThreshold: Double = 0.8                // 80%
    )

    /**
     * 获取当前内存使用情况
     */
    fun getMemoryUsage(): MemoryUsage {
        val runtime = Runtime.getRuntime()
        val maxMemory = runtime.maxMemory()
        val totalMemory = runtime.totalMemory()
        val freeMemory = runtime.freeMemory()
        val usedMemory = totalMemory - freeMemory

        // The percentage is relative to maxMemory, the heap ceiling, not totalMemory, e.g. 60 MB
        // used of a 256 MB ceiling gives about 23.4%.
        val usagePercentage = (usedMemory.toDouble() / maxMemory.toDouble()) * 100

        // Checks run in order so CRITICAL wins; with defaults that is over 100 MB used or over 80%
        // of the ceiling, and WARNING is over 50 MB or over 48% (0.8 × 0.6 × 100). The 60 MB of
        // 256 MB example is under 48% but over 50 MB, so it becomes WARNING.
        val status = when {
            usedMemory > memoryThresholds.criticalThreshold ||
            usagePercentage > memoryThresholds.maxHeapThreshold * 100 -> MemoryStatus.CRITICAL
            usedMemory > memoryThresholds.warningThreshold ||
            usagePercentage > memoryThresholds.maxHeapThreshold * 0.6 * 100 -> MemoryStatus.WARNING
            else -> MemoryStatus.NORMAL
        }

        return MemoryUsage(
            usedMemory = usedMemory,
            freeMemory = freeMemory,
            totalMemory = totalMemory,
            maxMemory = maxMemory,
            usagePercentage = usagePercentage,
            status = status
        )
    }

    /**
     * 测量代码执行时间（同步）
     */
    fun <T> measureTime(
        operationName: String,
        logResult: Boolean = true,
        block: () -> T
    ): T {
        // When disabled the block still runs, but nothing is timed, recorded or logged.
        if (!isEnabled) return block()

        // Wall-clock milliseconds, so a block finishing within the same millisecond records 0.
        val startTime = System.currentTimeMillis()
        return try {
            val result = block()
            val executionTime = System.currentTimeMillis() - startTime
            recordMetric(operationName, executionTime, true)

            if (logResult) {
                Timber.d("⏱️ $operationName 执行时间: ${executionTime}ms")
            }

            result
        } catch (e: Throwable) {
            // A failed run still increments executionCount and errorCount, and the original
            // throwable is rethrown so the caller sees it unchanged.
            val executionTime = System.currentTimeMillis() - startTime
            recordMetric(operationName, executionTime, false, e.message)

            if (logResult) {
                Timber.w(e, "❌ $operationName 执行失败，耗时: ${executionTime}ms")
            }

            throw e
        }
    }

    /**
     * 测量协程代码执行时间（异步）
     */
    suspend fun <T> measureTimeSuspend(
        operationName: String,
        logResult: Boolean = true,
        block: suspend () -> T
    ): T {
        // Same flow as measureTime, but the elapsed time also includes any time the block spends
        // suspended.
        if (!isEnabled) return block()

        val startTime = System.currentTimeMillis()
        return try {
            val result = block()
            val executionTime = System.currentTimeMillis() - startTime
            recordMetric(operationName, executionTime, true)

            if (logResult) {
                Timber.d("⏱️ $operationName 执行时间: ${executionTime}ms")
            }

            result
        } catch (e: Throwable) {
            val executionTime = System.currentTimeMillis() - startTime
            // Catching Throwable also catches CancellationException, so a cancelled block is
            // recorded as a failure before being rethrown.
            recordMetric(operationName, executionTime, false, e.message)

            if (logResult) {
                Timber.w(e, "❌ $operationName 执行失败，耗时: ${executionTime}ms")
            }

            throw e
        }
    }

    /**
     * 记录性能指标
     */
    fun recordMetric(
        name: String,
        executionTime: Long,
        success: Boolean,
        error: String? = null
    ) {
        if (!isEnabled) return

        // The read, copy and write happen under one lock so concurrent recordings of the same name
        // cannot lose counts.
        synchronized(metrics) {
        // A new metric starts with minExecutionTime at Long.MAX_VALUE, so the first run always
        // becomes the minimum.
        val currentMetric = metrics[name] ?: PerformanceMetric(name = name)

        // Average uses the new total over the new count, e.g. 2 runs totalling 30 ms plus a 15 ms
        // run gives 45 / 3 = 15.0; a success keeps the earlier lastError.
        val updatedMetric = currentMetric.copy(
            executionCount = currentMetric.executionCount + 1,
            totalExecutionTime = currentMetric.totalExecutionTime + executionTime,
            averageExecutionTime = (currentMetric.totalExecutionTime + executionTime).toDouble() /
                    (currentMetric.executionCount + 1),
            minExecutionTime = minOf(currentMetric.minExecutionTime, executionTime),
            maxExecutionTime = maxOf(currentMetric.maxExecutionTime, executionTime),
            lastExecutionTime = executionTime,
            timestamp = System.currentTimeMillis(),
            errorCount = if (!success) currentMetric.errorCount + 1 else currentMetric.errorCount,
            lastError = if (!success) error else currentMetric.lastError
        )

        metrics[name] = updatedMetric
        }
    }

    /**
     * 获取性能指标
     */
    fun getMetric(operationName: String): PerformanceMetric? {
        return synchronized(metrics) { metrics[operationName] }
    }

    /**
     * 获取所有性能指标
     */
    fun getAllMetrics(): Map<String, PerformanceMetric> {
        // toMap copies the entries, so callers can iterate without holding the lock.
        return synchronized(metrics) { metrics.toMap() }
    }

    /**
     * 生成性能报告
     */
    fun generatePerformanceReport(): String {
        if (!isEnabled) return "性能监控已禁用"

        val report = StringBuilder()
        report.appendLine("📊 性能监控报告")
        report.appendLine("=".repeat(50))

        // 内存使用情况
        val memory = getMemoryUsage()
        report.appendLine("💾 内存使用情况:")
        report.appendLine("  已使用: ${formatBytes(memory.usedMemory)}")
        report.appendLine("  可用: ${formatBytes(memory.freeMemory)}")
        report.appendLine("  总计: ${formatBytes(memory.totalMemory)}")
        report.appendLine("  最大: ${formatBytes(memory.maxMemory)}")
        report.appendLine("  使用率: ${"%.2f".format(memory.usagePercentage)}%")
        report.appendLine("  状态: ${memory.status}")
        report.appendLine()

        // 性能指标
        if (metrics.isNotEmpty()) {
            report.appendLine("⏱️ 性能指标:")
            // The values are sorted into a new list inside the lock, slowest average first, and
            // the text is built outside it.
            synchronized(metrics) { metrics.values.sortedByDescending { it.averageExecutionTime } }.forEach { metric ->
                report.appendLine("  ${metric.name}:")
                report.appendLine("    执行次数: ${metric.executionCount}")
                report.appendLine("    平均耗时: ${"%.2f".format(metric.averageExecutionTime)}ms")
                report.appendLine("    最小耗时: ${metric.minExecutionTime}ms")
                report.appendLine("    最大耗时: ${metric.maxExecutionTime}ms")
                report.appendLine("    成功率: ${"%.2f".format(metric.successRate)}%")
                if (metric.errorCount > 0) {
                    report.appendLine("    错误次数: ${metric.errorCount}")
                    if (metric.lastError != null) {
                        report.appendLine("    最后错误: ${metric.lastError}")
                    }
                }
                report.appendLine()
            }
        } else {
            report.appendLine("暂无性能指标数据")
        }

        return report.toString()
    }

    /**
     * 格式化字节大小
     */
    private fun formatBytes(bytes: Long): String {
        // Divides by 1024 until the value is below 1024 or TB is reached, e.g. 1536 gives "1.50
        // KB"; negative values stay in B.
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var size = bytes.toDouble()
        var unitIndex = 0

        while (size >= 1024 && unitIndex < units.size - 1) {
            size /= 1024
            unitIndex++
        }

        return "%.2f %s".format(size, units[unitIndex])
    }

    /**
     * 监控内存使用情况
     */
    fun monitorMemoryUsage(intervalMs: Long = 30000): Flow<MemoryUsage> = flow {
        // The first sample is emitted at once; the loop ends when the collecting coroutine is
        // cancelled, and delay also responds to cancellation.
        while (currentCoroutineContext().isActive) {
            emit(getMemoryUsage())
            delay(intervalMs)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 检查性能瓶颈
     */
    fun checkPerformanceBottlenecks(): List<String> {
        val bottlenecks = mutableListOf<String>()

        // 检查内存使用情况
        val memory = getMemoryUsage()
        when (memory.status) {
            MemoryStatus.CRITICAL -> bottlenecks.add("⚠️ 内存使用率过高: ${"%.2f".format(memory.usagePercentage)}%")
            MemoryStatus.WARNING -> bottlenecks.add("⚡ 内存使用率偏高: ${"%.2f".format(memory.usagePercentage)}%")
            MemoryStatus.NORMAL -> {}
        }

        // 检查性能指标
        synchronized(metrics) { metrics.values.toList() }.forEach { metric ->
            if (metric.averageExecutionTime > 1000) { // 超过1秒
                // The slow-average and success-rate checks are independent, so one metric can add
                // two entries, e.g. 20 runs with 2 errors gives 90% and is flagged.
                bottlenecks.add("🐌 操作 '${metric.name}' 平均耗时过长: ${"%.2f".format(metric.averageExecutionTime)}ms")
            }
            if (metric.successRate < 95) { // 成功率低于95%
                bottlenecks.add("❌ 操作 '${metric.name}' 成功率过低: ${"%.2f".format(metric.successRate)}%")
            }
        }

        return bottlenecks
    }

    /**
     * 启用性能监控
     */
    fun enable() {
        isEnabled = true
    }

    /**
     * 禁用性能监控
     */
    fun disable() {
        isEnabled = false
    }

    /**
     * 清除所有指标数据
     */
    fun clearMetrics() {
        synchronized(metrics) { metrics.clear() }
    }

    /**
     * 强制垃圾回收
     */
    fun forceGC() {
        if (isEnabled) {
            // The GC request is timed and stored under "GC_Force" without logging; System.gc only
            // asks the JVM to collect.
            measureTime("GC_Force", false) {
                System.gc()
                System.runFinalization()
            }
        }
    }

    /**
     * 开始性能会话
     */
    fun startSession(sessionName: String): PerformanceSession {
        return PerformanceSession(sessionName)
    }

    /**
     * 性能会话类
     */
    class PerformanceSession(private val sessionName: String) {
        /**
         * Set at construction, so checkpoints and the total are measured from startSession.
         */
        private val startTime = System.currentTimeMillis()
        private val sessionMetrics = mutableMapOf<String, Long>()

        fun recordCheckpoint(checkpointName: String) {
            val checkpointTime = System.currentTimeMillis() - startTime
            // Reusing a checkpoint name overwrites its time but keeps its first position, since
            // mutableMapOf keeps insertion order.
            sessionMetrics[checkpointName] = checkpointTime
        }

        fun finish(): String {
            val totalTime = System.currentTimeMillis() - startTime
            // Each call to finish records another run under the "Session_" name and rebuilds the
            // report from the current checkpoints.
            recordMetric("Session_$sessionName", totalTime, true)

            val report = StringBuilder()
            report.appendLine("🎯 性能会话报告: $sessionName")
            report.appendLine("总耗时: ${totalTime}ms")

            if (sessionMetrics.isNotEmpty()) {
                report.appendLine("检查点:")
                sessionMetrics.forEach { (checkpoint, time) ->
                    report.appendLine("  $checkpoint: ${time}ms")
                }
            }

            return report.toString()
        }
    }

    /**
     * 获取优化建议
     */
    fun getOptimizationSuggestions(): List<String> {
        val suggestions = mutableListOf<String>()

        // 基于内存使用建议
        val memory = getMemoryUsage()
        if (memory.status != MemoryStatus.NORMAL) {
            suggestions.add("💡 建议执行内存清理或减少内存占用")
        }

        // 基于性能指标建议
        synchronized(metrics) { metrics.values.toList() }.filter {
            // Only metrics averaging over 500 ms with more than 10 runs qualify, listed most-run
            // first; toInt truncates the shown average.
            it.averageExecutionTime > 500 && it.executionCount > 10
        }.sortedByDescending { it.executionCount }.forEach { metric ->
            suggestions.add("🔧 优化高频慢操作 '${metric.name}': 执行${metric.executionCount}次，平均${metric.averageExecutionTime.toInt()}ms")
        }

        return suggestions
    }

}

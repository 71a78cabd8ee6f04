/*
 * Runs payment actions as coroutines in the background, publishes each payment's PaymentState
 * through a StateFlow map keyed by payment id, and persists each state as JSON in SecureStorage
 * under a "payment_state_" key. executeBackgroundPayment registers a job in activePayments, marks
 * the payment PROCESSING, runs the supplied action under a five-minute timeout and records a
 * terminal or pending state. The job removes itself from activePayments when it ends.
 * restorePendingPayments reads persisted states back after a restart, and cleanupCompletedPayments
 * prunes finished records from the in-memory map. activePayments holds only running jobs, while
 * _paymentStates holds every known state, including restored ones that have no job.
 */
package com.landalix.features.pay.domain.manager

import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.result.Result
import com.landalix.core.res.AppResources
import com.landalix.core.storage.api.SecureStorage
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.serialization.json.Json

/**
 * 后台支付管理器，支持支付任务在后台执行和状态管理
 *
 * 功能：
 * 1. 在后台执行支付操作，不阻塞UI线程
 * 2. 支持支付状态持久化和恢复
 * 3. 提供支付任务管理（开始、取消、查询状态）
 * 4. 支持应用重启后的支付状态恢复
 * 5. 提供支付超时处理
 */
@Singleton
class BackgroundPaymentManager @Inject constructor(
    private val secureStorage: SecureStorage,
    private val logger: Logger,
    private val json: Json,
    private val i18n: I18nProvider
) {

    /**
     * SupervisorJob keeps one failing payment job from cancelling the scope and the other payments
     * launched in it, and the work runs on the IO dispatcher.
     */
    private val paymentScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Maps a payment id to its running job. An entry exists only from registration in
     * executeBackgroundPayment until the job's finally block or cancelPayment removes it.
     */
    private val activePayments = ConcurrentHashMap<String, PaymentTask>()

    /**
     * The immutable map is replaced wholesale on each change, so collectors of paymentStates see a
     * consistent snapshot. It holds finished, pending and restored states alike.
     */
    private val _paymentStates = MutableStateFlow<Map<String, PaymentState>>(emptyMap())
    val paymentStates: StateFlow<Map<String, PaymentState>> = _paymentStates.asStateFlow()

    data class PaymentTask(
        val paymentId: String,
        val job: Job
    )

    /**
     * After a restart no job exists for any persisted payment, so a state left PROCESSING cannot
     * finish and is downgraded to PENDING_QUERY in memory and in storage. Because
     * loadPendingPayments returns only PROCESSING and PENDING_QUERY states, the else branch
     * publishes PENDING_QUERY states unchanged.
     */
    suspend fun restorePendingPayments() {
        try {
            val pendingPayments = loadPendingPayments()
            pendingPayments.forEach { state ->
                if (state.status == PaymentStatus.PROCESSING) {
                    val updatedState =
                        state.copy(
                            status = PaymentStatus.PENDING_QUERY,
                            message = "支付状态待查询"
                        )
                    updatePaymentState(updatedState)
                    savePaymentState(updatedState)
                    logger.d("Restored pending payment: ${state.paymentId}")
                } else {
                    updatePaymentState(state)
                }
            }
        } catch (e: Exception) {
            logger.e("Failed to restore pending payments", e)
        }
    }

    /**
     * The key prefix must match the one savePaymentState writes. Entries that are empty or fail to
     * decode are skipped one by one rather than aborting the load, and a failure while listing
     * keys yields an empty list.
     */
    private suspend fun loadPendingPayments(): List<PaymentState> {
        return try {
            val keys = secureStorage.getAllKeys()
            val paymentKeys = keys.filter { it.startsWith("payment_state_") }

            paymentKeys
                .mapNotNull { key ->
                    try {
                        val jsonStr = secureStorage.getString(key, "")
                        if (!jsonStr.isNullOrEmpty()) {
                            json.decodeFromString(PaymentState.serializer(), jsonStr)
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        null
                    }
                }.filter {
                    // Finished states such as SUCCESS, FAILED, TIMEOUT and CANCELLED stay in
                    // storage but are not loaded back into memory.
                    it.status == PaymentStatus.PROCESSING || it.status == PaymentStatus.PENDING_QUERY
                }
        } catch (e: Exception) {
            logger.e("Failed to load pending payments", e)
            emptyList()
        }
    }

    /**
     * Writes each state in turn. A failing write is logged inside savePaymentState and does not
     * stop the rest.
     */
    private suspend fun saveAllPaymentStates(states: Map<String, PaymentState>) {
        states.values.forEach { state ->
            savePaymentState(state)
        }
    }

    /**
     * Overwrites any earlier state stored for the same id, so the last completed write wins.
     * Errors are logged and swallowed, so callers cannot tell whether persistence succeeded.
     */
    internal suspend fun savePaymentState(state: PaymentState) {
        try {
            val jsonStr = json.encodeToString(PaymentState.serializer(), state)
            secureStorage.putString("payment_state_${state.paymentId}", jsonStr)
        } catch (e: Exception) {
            logger.e("Failed to save payment state", e)
        }
    }

    private fun updatePaymentState(state: PaymentState) {
        // update retries its lambda until the compare-and-set succeeds, so concurrent jobs
        // changing different ids do not lose each other's entries. An existing entry for the same
        // id is replaced.
        _paymentStates.update { it + (state.paymentId to state) }
    }

    /**
     * Does nothing for ids without a running job, including restored ones. Cancelling makes the
     * job's CancellationException handler record CANCELLED, and the job's finally block removes
     * the entry again, which is harmless.
     */
    fun cancelPayment(paymentId: String) {
        activePayments[paymentId]?.let { task ->
            task.job.cancel()
            activePayments.remove(paymentId)
            logger.d("Payment cancelled: $paymentId")
        }
    }

    fun executeBackgroundPayment(
        paymentId: String,
        paymentType: PaymentType,
        paymentAction: suspend () -> Result<Any>
    ): String {
        // A second call with an id that is still running returns the same id without starting
        // another job or touching its state.
        if (activePayments.containsKey(paymentId)) {
            logger.d("Payment task already running: $paymentId")
            return paymentId
        }

        val initialState =
            PaymentState(
                paymentId = paymentId,
                type = paymentType,
                status = PaymentStatus.PROCESSING,
                startTime = System.currentTimeMillis(),
                message = i18n.getString(AppResources.string.payment_processing)
            )
        updatePaymentState(initialState)

        // Launched in its own scope so the PROCESSING write begins immediately, before the job is
        // registered or started.
        val initialSave = CoroutineScope(Dispatchers.IO).launch {
            savePaymentState(initialState)
        }

        val job =
            paymentScope.launch(start = CoroutineStart.LAZY) {
                try {
                    // Waiting for the initial write, even if cancellation was requested, keeps the
                    // PROCESSING record from landing after a terminal state this job writes later
                    // and overwriting it.
                    withContext(NonCancellable) { initialSave.join() }
                    logger.d("Starting background payment: $paymentId")

                    // 5 * 60 * 1000 = 300,000 ms, which is five minutes.
                    val timeoutMs = 5 * 60 * 1000L

                    val result =
                        withTimeout(timeoutMs) {
                            paymentAction.invoke()
                        }

                    when (result) {
                        is Result.Success -> {
                            // resultData stores a fixed wrapper whose data is the text "Success".
                            // The value carried inside the Result is not kept.
                            val updatedState =
                                initialState.copy(
                                    status = PaymentStatus.SUCCESS,
                                    endTime = System.currentTimeMillis(),
                                    message = i18n.getString(AppResources.string.payment_success),
                                    resultData =
                                        json.encodeToString(
                                            PaymentResultWrapper.serializer(),
                                            PaymentResultWrapper(
                                                success = true,
                                                data = "Success"
                                            )
                                        )
                                )
                            updatePaymentState(updatedState)
                            savePaymentState(updatedState)
                            logger.d("Payment completed successfully: $paymentId")
                        }
                        is Result.Error -> {
                            val updatedState =
                                initialState.copy(
                                    status = PaymentStatus.FAILED,
                                    endTime = System.currentTimeMillis(),
                                    message = i18n.getString(AppResources.string.payment_failed_with_reason, result.exception.message ?: ""),
                                    errorMessage = result.exception.message
                                )
                            updatePaymentState(updatedState)
                            savePaymentState(updatedState)
                            logger.e("Payment failed: $paymentId", result.exception)
                        }
                        else -> {
                            // Any other Result is marked PENDING_QUERY without an endTime, so
                            // cleanupCompletedPayments keeps it.
                            val updatedState =
                                initialState.copy(
                                    status = PaymentStatus.PENDING_QUERY,
                                    message = i18n.getString(AppResources.string.payment_status_pending)
                                )
                            updatePaymentState(updatedState)
                            savePaymentState(updatedState)
                        }
                    }
                } catch (e: TimeoutCancellationException) {
                    // TimeoutCancellationException is a subclass of CancellationException, so this
                    // handler must come before the next one, or timeouts would be recorded as
                    // CANCELLED.
                    val updatedState =
                        initialState.copy(
                            status = PaymentStatus.TIMEOUT,
                            endTime = System.currentTimeMillis(),
                            message = i18n.getString(AppResources.string.payment_timeout),
                            errorMessage = "Payment timeout"
                        )
                    updatePaymentState(updatedState)
                    // The write runs in a new scope detached from this job and is not awaited, so
                    // the finally block may remove the task before storage is updated.
                    CoroutineScope(Dispatchers.IO).launch {
                        savePaymentState(updatedState)
                    }
                    logger.e("Payment timeout: $paymentId", *arrayOf<Any>(e))
                } catch (_: CancellationException) {
                    val updatedState =
                        initialState.copy(
                            status = PaymentStatus.CANCELLED,
                            endTime = System.currentTimeMillis(),
                            message = i18n.getString(AppResources.string.payment_cancelled),
                            errorMessage = "Payment cancelled"
                        )
                    updatePaymentState(updatedState)
                    // A cancelled coroutine would throw at the first suspension inside
                    // savePaymentState, so the CANCELLED state is written from a separate scope
                    // that is not cancelled.
                    CoroutineScope(Dispatchers.IO).launch {
                        savePaymentState(updatedState)
                    }
                    logger.d("Payment cancelled: $paymentId")
                } catch (e: Exception) {
                    // Exceptions thrown by the action itself end up here and are recorded as
                    // FAILED with the exception text, like a Result.Error.
                    val updatedState =
                        initialState.copy(
                            status = PaymentStatus.FAILED,
                            endTime = System.currentTimeMillis(),
                            message = i18n.getString(AppResources.string.payment_exception, e.message ?: ""),
                            errorMessage = e.message
                        )
                    updatePaymentState(updatedState)
                    CoroutineScope(Dispatchers.IO).launch {
                        savePaymentState(updatedState)
                    }
                    logger.e("Payment exception: $paymentId", e)
                } finally {
                    // Runs on every outcome, so isPaymentProcessing turns false once the job ends.
                    activePayments.remove(paymentId)
                }
            }

        // The task is registered before the job starts. The job's finally block removes it, so
        // this map tracks only jobs that have not yet finished.
        activePayments[paymentId] = PaymentTask(paymentId, job)
        job.start()

        return paymentId
    }

    fun getPaymentState(paymentId: String): PaymentState? {
        // Reads only the in-memory map, so it returns null for unknown ids, for ids removed by
        // cleanup and for persisted ids not yet restored.
        return _paymentStates.value[paymentId]
    }

    suspend fun cleanupCompletedPayments(olderThanDays: Int = 7) {
        try {
            // For the default of 7 days, the cutoff is 7 * 86,400,000 = 604,800,000 ms before now.
            val cutoffTime = System.currentTimeMillis() - (olderThanDays * 24 * 60 * 60 * 1000L)
            // updateAndGet applies the filter atomically and returns the resulting map, so exactly
            // that snapshot is written back.
            val updatedStates =
                _paymentStates.updateAndGet { currentStates ->
                    currentStates.filterValues { state ->
                        state.endTime == null || state.endTime > cutoffTime
                    }
                }
            // Rewrites each retained state to storage one by one.
            saveAllPaymentStates(updatedStates)
            logger.d("Cleaned up old payment records")
        } catch (e: Exception) {
            logger.e("Failed to cleanup payment records", e)
        }
    }

    fun isPaymentProcessing(paymentId: String): Boolean {
        // Reflects running jobs only, so a restored PENDING_QUERY payment reports false.
        return activePayments.containsKey(paymentId)
    }
}

/*
 * Coroutine body, run with a CoroutineScope receiver, that passes one fetch outcome on to
 * ImageFetcher.processFetchResult. The fetch result, image data and request key arrive in shared
 * Ref.ObjectRef holders and are read only when the body first runs, so values written to them
 * before launch are seen. create builds a fresh copy for each run and invoke starts it.
 * invokeSuspend steps a two-state label, where 0 means first entry and 1 means resumed after
 * processFetchResult suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.continuation

import app.fetch.FetchResult
import app.image.ImageData
import app.image.ImageOptions
import app.requests.ImageRequest
import app.requests.RequestKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ExecuteSuspendLambda(
    val executor: ImageFetcher,
    val fetchResultRef: Ref.ObjectRef<FetchResult>,
    val dataRef: Ref.ObjectRef<ImageData>,
    val request: ImageRequest,
    val input: Any?,
    val keyRef: Ref.ObjectRef<RequestKey>,
    val options: ImageOptions,
    completion: Continuation<Any?>
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Any?>) -> Any? {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ExecuteSuspendLambda(
            executor, fetchResultRef, dataRef, request, input, keyRef, options, completion as Continuation<Any?>
        )
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as ExecuteSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Label 1 is the only valid resume state; its result is the outcome of processFetchResult,
        // which is returned or rethrown.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return result.getOrThrow()
        }
        // A failure passed in on first entry is rethrown before any work starts.
        result.getOrThrow()
        val fetchResult = fetchResultRef.element
        val data = dataRef.element
        val key = keyRef.element
        // The label is set before the call, so a resume after suspension takes the label 1 branch.
        label = 1
        return executor.processFetchResult(fetchResult, data, request, input, key, options, this)
    }
}

/*
 * Holds the suspended state of ImageFetcher.execute between its suspension points. The L$ fields
 * keep the request, input, options and four references, and label records the step to continue
 * from. On resume, invokeSuspend stores the outcome and calls execute again with null arguments
 * and itself, so execute reads its state back from this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.continuation

import app.image.ImageOptions
import app.requests.ImageRequest
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class ExecuteContinuation(
    val owner: ImageFetcher,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    var `L$0`: ImageRequest? = null
    var `L$1`: Any? = null
    var `L$2`: ImageOptions? = null
    var `L$3`: Ref.ObjectRef<*>? = null
    var `L$4`: Ref.ObjectRef<*>? = null
    var `L$5`: Ref.ObjectRef<*>? = null
    var `L$6`: Ref.ObjectRef<*>? = null

    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keep the raw value, which may still carry a failure
        this.result = result.value
        // Setting the sign bit marks this call as a resume while keeping the step number in the
        // low bits, so label 1 becomes Int.MIN_VALUE or 1.
        this.label = this.label or Int.MIN_VALUE
        return owner.execute(null, null, null, null, this)
    }

}

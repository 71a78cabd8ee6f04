/*
 * Keeps the state of a suspended ImageFetcher.proceed call, and only the FetchStep request is
 * saved across suspension. invokeSuspend stores the resumed value, sets the resume flag and
 * re-enters proceed with this object.
 */
package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckpointContinuationC extends ContinuationImpl {
    public final ImageFetcher owner;

    public FetchStep request;
    public Object resumeValue;
    public int stateBits;

    public CheckpointContinuationC(ImageFetcher owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // Sign bit tells the suspend function that it is being resumed.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.proceed(null, this);
    }
}

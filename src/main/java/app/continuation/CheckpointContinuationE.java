/*
 * Keeps the state of a suspended FetchStep.run call. The FetchStep it runs on is fixed at
 * construction, while the ImageFetcher field is saved across suspension. invokeSuspend stores the
 * resumed value, sets the resume flag and calls run again with this object.
 */
package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckpointContinuationE extends ContinuationImpl {
    public final FetchStep ownerState;
    public ImageFetcher owner;
    public Object resumeValue;
    public int stateBits;

    public CheckpointContinuationE(FetchStep ownerState, ContinuationImpl completion) {
        super(completion);
        this.ownerState = ownerState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // Sign bit tells the suspend function that it is being resumed.
        this.stateBits |= Integer.MIN_VALUE;
        return this.ownerState.run(this);
    }
}

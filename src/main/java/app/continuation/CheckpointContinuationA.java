/*
 * Keeps the state of one suspended ImageFetcher.execute call so that the call can continue later.
 * The typed fields hold values saved across a suspension. invokeSuspend records the value the call
 * was resumed with, sets the resume flag and re-enters execute with this object.
 */
package app.continuation;

import fetching.FetchData;
import fetching.ImageOptions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import request.CacheKey;
import request.ImageRequest;

import results.FetchResult;

public final class CheckpointContinuationA extends ContinuationImpl {
    public final ImageFetcher owner;

    public FetchResult stepOne;
    public FetchData stepTwo;
    public ImageRequest stepThree;
    public Object partial;
    public CacheKey stepFour;
    public ImageOptions stepFive;
    public int resumeIndex;
    public Object resumeValue;
    public int stateBits;

    public CheckpointContinuationA(ImageFetcher owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // Sign bit tells the suspend function that it is being resumed.
        this.stateBits |= Integer.MIN_VALUE;
        // Every argument except the owner and this object is null, because the call continues from
        // the values saved in this object rather than from new arguments.
        return ImageFetcher.execute(this.owner, null, null, null, null, null, null, this);
    }
}

/*
 * Keeps the state of one suspended ImageFetcher.fetch call, with the same saved fields as the
 * execute continuation except the FetchResult. invokeSuspend saves the resumed value, sets the
 * resume flag and calls fetch again on the owner.
 */
package app.continuation;

import fetching.FetchData;
import fetching.ImageOptions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import request.CacheKey;
import request.ImageRequest;

public final class CheckpointContinuationB extends ContinuationImpl {
    public final ImageFetcher owner;

    public FetchData stepOne;
    public ImageRequest stepTwo;
    public Object partial;
    public CacheKey stepThree;
    public ImageOptions stepFour;
    public int resumeIndex;
    public Object resumeValue;
    public int stateBits;

    public CheckpointContinuationB(ImageFetcher owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // Sign bit tells the suspend function that it is being resumed.
        this.stateBits |= Integer.MIN_VALUE;
        // The null arguments are not needed, because fetch resumes from the fields saved in this
        // object.
        return this.owner.fetch(null, null, null, null, null, this);
    }
}

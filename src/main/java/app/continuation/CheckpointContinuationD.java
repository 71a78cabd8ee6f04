/*
 * Keeps the state of a suspended call to the static Pipeline.runSteps, so no owner object is held.
 * Besides the request, cache key and options, it saves a list and three int positions across
 * suspension. invokeSuspend stores the resumed value, sets the resume flag and re-enters runSteps
 * with null arguments and this object.
 */
package app.continuation;

import java.util.List;

import fetching.ImageOptions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import pipeline.Pipeline;

import request.CacheKey;
import request.ImageRequest;

public final class CheckpointContinuationD extends ContinuationImpl {
    public ExecuteResult stepOne;
    public ImageRequest stepTwo;
    public CacheKey stepThree;
    public ImageOptions stepFour;
    public List items;
    public int indexA;
    public int indexB;
    public int indexC;
    public Object resumeValue;
    public int stateBits;

    public CheckpointContinuationD(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // Sign bit tells the suspend function that it is being resumed.
        this.stateBits |= Integer.MIN_VALUE;
        return Pipeline.runSteps(null, null, null, null, this);
    }
}

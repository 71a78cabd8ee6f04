/*
 * Serves as a retryWhen handler. Each error is paired with an attempt number, and a
 * ConnectException or SocketTimeoutException is retried after a delay that grows with the attempt.
 * Any other error, or any error after count retries, ends the stream.
 */
package com.teltero.api.net.rx.exception;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Retries a request after a network failure (timeout, refused connection) a few times with a
 * delay; other failures end the request at once.
 */
public class RetryWhenNetworkException implements Function<Observable<? extends Throwable>, ObservableSource<?>> {
    private final int count;
    private final long delayMillis;

    public RetryWhenNetworkException() {
        this(3, 1000);
    }

    public RetryWhenNetworkException(int count, long delayMillis) {
        this.count = count;
        this.delayMillis = delayMillis;
    }

    @Override
    public ObservableSource<?> apply(Observable<? extends Throwable> errors) {
        // The range holds count+1 numbers, so the error after the last retry still gets a pair.
        // With the defaults the delays are 1, 2 and 3 seconds, and the fourth network error is
        // thrown.
        return errors.zipWith(Observable.range(1, count + 1), (throwable, attempt) -> {
            boolean network = throwable instanceof ConnectException || throwable instanceof SocketTimeoutException;
            if (!network || attempt > count) {
                // Throwing here fails the handler's stream, which retryWhen passes downstream as
                // the request's error.
                throw throwable instanceof Exception ? (Exception) throwable : new RuntimeException(throwable);
            }
            return attempt;
        }).flatMap(attempt -> Observable.timer(delayMillis * attempt, TimeUnit.MILLISECONDS));
    }
}

package com.teltero.api.net.rx.exception;

import com.teltero.api.net.http.exception.FactoryException;
import com.teltero.api.net.http.exception.ServerException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Passes server errors on as they are and turns every other failure into an ApiException.
 */
public class ExceptionFunc<T> implements Function<Throwable, ObservableSource<? extends T>> {
    @Override
    public ObservableSource<? extends T> apply(Throwable throwable) {
        if (throwable instanceof ServerException) {
            return Observable.error(throwable);
        }
        return Observable.error(FactoryException.analysisException(throwable));
    }
}

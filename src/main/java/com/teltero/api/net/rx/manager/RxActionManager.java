/*
 * Tracks Rx disposables by tag so callers can cancel or forget them.
 */
package com.teltero.api.net.rx.manager;

import io.reactivex.disposables.Disposable;

public interface RxActionManager<T> {

    void add(T tag, Disposable disposable);

    void cancel(T... tag);

    void remove(T... tag);
}

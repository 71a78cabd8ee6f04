/*
 * Keeps one process-wide map from tag to Disposable, reached through a lazily created holder
 * singleton. HttpRxObserver adds its subscription here in onSubscribe and removes it on onNext or
 * onError, so cancel by tag only reaches requests still in flight.
 */
package com.teltero.api.net.rx.manager;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.ArrayMap;

import io.reactivex.disposables.Disposable;

public class RxActionManagerImpl implements RxActionManager<Object> {
    /**
     * A later add with an equal tag replaces the earlier entry without disposing it.
     */
    private ArrayMap<Object, Disposable> mMaps = new ArrayMap<>();

    public static RxActionManagerImpl getInstance() {
        return SingleModeHolder.INSTANCE;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void add(Object tag, Disposable disposable) {
        mMaps.put(tag, disposable);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void cancel(Object... tag) {
        if (mMaps.isEmpty()) {
            return;
        }
        // Tags with no entry are skipped; a found entry is disposed only if still live, then
        // dropped from the map.
        for (Object key : tag) {
            Disposable disposable = mMaps.get(key);
            if (disposable == null) continue;
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
            mMaps.remove(key);
        }
    }

    /**
     * Reads as disposed when the tag has no entry, so an unknown or already removed tag returns
     * true.
     */
    public boolean isDisposed(Object tag) {
        if (mMaps.isEmpty()) {
            return true;
        }
        Disposable disposable = mMaps.get(tag);
        if (disposable == null) {
            return true;
        }
        return disposable.isDisposed();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void remove(Object... tag) {
        // Only forgets the entries; the Disposables themselves are left running.
        for (Object key : tag) {
            if (!mMaps.isEmpty()) {
                mMaps.remove(key);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private RxActionManagerImpl() {
    }

    /**
     * Holder-class idiom: INSTANCE is built the first time getInstance touches this class, and JVM
     * class initialisation runs that only once.
     */
    private static class SingleModeHolder {
        private static final RxActionManagerImpl INSTANCE = new RxActionManagerImpl();
    }
}

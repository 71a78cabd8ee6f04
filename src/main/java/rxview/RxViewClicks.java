package rxview;

import android.os.Looper;
import android.view.View;

import io.reactivex.Observable;

/**
 * Clicks of a view as an Observable; subscribing sets the view's click listener, disposing clears it.
 */
public final class RxViewClicks {
    private RxViewClicks() {
    }

    public static Observable<Object> clicks(View view) {
        return Observable.create(emitter -> {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                emitter.onError(new IllegalStateException("clicks must be observed on the main thread"));
                return;
            }
            view.setOnClickListener(v -> {
                if (!emitter.isDisposed()) {
                    emitter.onNext(v);
                }
            });
            emitter.setCancellable(() -> view.setOnClickListener(null));
        });
    }
}

/*
 * After a response arrives, if a listener is registered for the exact request URL, the body is
 * swapped for one whose source counts the bytes read and reports a percentage. Listeners sit in a
 * static map keyed by URL text until removeListener is called.
 */
package com.teltero.api.net.rx.glide;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Reports the download progress (0-100) of an image to the listener registered for its URL.
 */
public class ProgressInterceptor implements Interceptor {
    private static final Map<String, ProgressListener> LISTENER_MAP = new ConcurrentHashMap<>();

    public interface ProgressListener {
        void onProgress(int progress);
    }

    public static void addListener(String url, ProgressListener listener) {
        LISTENER_MAP.put(url, listener);
    }

    public static void removeListener(String url) {
        LISTENER_MAP.remove(url);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // The lookup uses the full URL string, so it must match the text given to addListener
        // exactly.
        ProgressListener listener = LISTENER_MAP.get(chain.request().url().toString());
        ResponseBody body = response.body();
        if (listener == null || body == null) {
            return response;
        }
        // Content length is -1 when unknown; then total > 0 fails and no progress is ever
        // reported.
        long total = body.contentLength();
        BufferedSource source = Okio.buffer(new ForwardingSource(body.source()) {
            long read;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long n = super.read(sink, byteCount);
                read += n == -1 ? 0 : n;
                if (total > 0) {
                    // For example, 512 of 2048 bytes gives 25; this is reported on every read,
                    // including the end-of-stream read.
                    listener.onProgress((int) (100 * read / total));
                }
                return n;
            }
        });
        // Keeps the original content type and length, so the consumer reads the same bytes, now
        // through the counting source.
        return response.newBuilder().body(ResponseBody.create(body.contentType(), total, source)).build();
    }
}

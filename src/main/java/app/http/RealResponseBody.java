/*
 * Holds a response body as given: the raw content-type text, a byte length and an already-open
 * source. Each is returned unchanged except the content type, which is parsed when asked for.
 */
package app.http;

import textutil.RegexReplacer;

import httpcore.ActionClickLambda;
import httpcore.ResponseBody;

import okhttp3.MediaType;

import streams.BufferedSource;
import streams.ConstellationItemClick;

public final class RealResponseBody extends ResponseBody {
    public final String contentTypeText;
    public final long byteLength;
    public final BufferedSource bodySource;

    public RealResponseBody(String contentTypeText, long byteLength, BufferedSource bodySource) {
        this.contentTypeText = contentTypeText;
        this.byteLength = byteLength;
        this.bodySource = bodySource;
    }

    @Override // httpcore.ResponseBody
    public final long contentLength() {
        // Returned as passed in, with no check against the source.
        return this.byteLength;
    }

    @Override // httpcore.ResponseBody
    public final ActionClickLambda contentType() {
        String str = this.contentTypeText;
        if (str != null) {
            RegexReplacer replacer = ActionClickLambda.replacer;
            try {
                // Parsing runs on every call; a null text, or text that MediaType rejects with
                // IllegalArgumentException, yields null instead of an error.
                return MediaType.get(str);
            } catch (IllegalArgumentException ignored) {
                // not a valid content type; report none
            }
        }
        return null;
    }

    @Override // httpcore.ResponseBody
    public final ConstellationItemClick source() {
        return this.bodySource;
    }
}

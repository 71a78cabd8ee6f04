/*
 * Declares how a request is written (headers, then a body sink sized by byteCount) and how its
 * response is read (headers, reported length, body source), plus cancelling, reusability checks
 * and releasing the connection.
 */
package app.http;

import httpcore.Request;
import httpcore.Response;
import httpcore.ResponseBuilder;

import streams.Sink;
import streams.Source;

import java.io.IOException;
import java.net.ProtocolException;

public interface HttpCodec {
    void cancel();

    Sink createRequestBody(Request request, long byteCount) throws ProtocolException;

    void finishRequest();

    ExchangeSession getConnection();

    boolean isReusable();

    Source openResponseBody(Response response);

    ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException;

    long reportedContentLength(Response response);

    void writeRequestHeaders(Request request) throws IOException;

    void releaseConnection();
}

/*
 * Declares cancel, finish, response lookup and error abort for one exchange of a call.
 */
package app.http;

import httpcore.ResponseInfo;

import httpcall.ConstellationSelect;

import java.io.IOException;

public interface ExchangeSession {
    void cancel();

    void finishExchange();

    ResponseInfo getResponse();

    void abortWithError(ConstellationSelect call, IOException exception);
}

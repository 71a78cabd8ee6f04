/*
 * Reports one outcome, either a Throwable failure or an untyped success.
 */
package app.callback;

public interface ResultCallback {
    void onFailure(Throwable throwable);

    void onSuccess(Object result);
}

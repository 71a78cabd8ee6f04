/*
 * Single callback for a String of text, which the listener, sink and screen host interfaces build
 * on.
 */
package app.time.model;

public interface TextListener {

    void onText(String text);
}

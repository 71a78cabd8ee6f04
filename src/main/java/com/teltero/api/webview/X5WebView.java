/*
 * An empty public class with no fields, constructors or methods, so it holds no state.
 */
package com.teltero.api.webview;

public class X5WebView {
}

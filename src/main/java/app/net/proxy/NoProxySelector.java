/*
 * Proxy selector that sends every connection direct. select returns a one-element list of
 * Proxy.NO_PROXY for any non-null URI and rejects null with IllegalArgumentException. Connection
 * failures are ignored.
 */
package app.net.proxy;

import collections.ListFactory;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    @Override
    public final void connectFailed(URI uri, SocketAddress socket, IOException e) {}

    @Override
    public final List select(URI uri) {
        if (uri == null) {
            throw new IllegalArgumentException("uri must not be null");
        }
        return ListFactory.of(Proxy.NO_PROXY);
    }
}

/*
 * Wraps a DefaultNetworkClient and forwards each message handed to it to the client's static
 * logMessage helper.
 */
package com.landalix.core.network.impl;

public final class NetworkClientDelegate {
	public final DefaultNetworkClient client;

	public NetworkClientDelegate(DefaultNetworkClient client) {
		this.client = client;
	}

	public final void handleMessage(String message) {
		DefaultNetworkClient.logMessage(client, message);
	}

}

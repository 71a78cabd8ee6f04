/*
 * Holder class with a private constructor, so it cannot be instantiated.
 */
package com.landalix.core.network.api;

public final class NetworkApiResources {

	private NetworkApiResources() {
		// No instances
	}
}

package com.landalix.core.network.impl;

public final class NetworkImplResources {

	/**
	 * The private constructor prevents any instance of this class.
	 */
	private NetworkImplResources() {
		// No instances
	}
}

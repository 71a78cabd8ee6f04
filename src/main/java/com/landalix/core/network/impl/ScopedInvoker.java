/*
 * Lambda-style Function0 whose invoke() picks a cleanup action by kind. Kind 0 unregisters a
 * network monitor callback; any other value removes a token preference listener.
 */
package com.landalix.core.network.impl;

import kotlin.jvm.functions.Function0;

/** Dispatches to one of several two-argument callbacks selected by {@code kind}. */
public final class ScopedInvoker implements Function0 {
	public final int kind;
	public final Object owner;
	public final Object argument;

	public ScopedInvoker(int kind, Object owner, Object argument) {
		this.kind = kind;
		this.owner = owner;
		this.argument = argument;
	}

	@Override
	public Object invoke() {
		// Because only 0 is matched explicitly, any kind other than 0 reaches the token-listener
		// branch. owner and argument must match the types that branch expects, or its casts throw
		// ClassCastException.
		switch (kind) {
		case 0: {
			final DefaultNetworkMonitor$observeNetworkStatus$1$networkCallback$1 callback = (DefaultNetworkMonitor$observeNetworkStatus$1$networkCallback$1) argument;
			final DefaultNetworkMonitor monitor = (DefaultNetworkMonitor) this.owner;

			return DefaultNetworkMonitor$observeNetworkStatus$1.unregisterCallback(monitor, callback);
		}
		// Covers every kind except 0, including negative values. Example: kind 5 with a
		// DefaultTokenManager owner removes the given TokenPreferenceListener.
		default: {
			final TokenPreferenceListener listener = (TokenPreferenceListener) argument;
			final DefaultTokenManager manager = (DefaultTokenManager) this.owner;

			return DefaultTokenManager$observeTokenStatus$1.removeListener(manager, listener);
		}
		}
	}
}

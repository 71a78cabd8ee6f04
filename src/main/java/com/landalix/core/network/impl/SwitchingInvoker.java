/*
 * Function0 whose invoke() calls one of three static helpers on target, chosen by kind. Kind 0
 * cancels a Job, kind 1 delegates to the token manager's encrypted prefs, and any other value
 * creates the refresh client.
 */
package com.landalix.core.network.impl;

import kotlinx.coroutines.Job;

import kotlin.jvm.functions.Function0;

/** Dispatches to one of several callbacks selected by {@code kind}. */
public final class SwitchingInvoker implements Function0 {
	public final Object target;
	public final int kind;

	public SwitchingInvoker(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public Object invoke() {
		// Copies the fields into locals before the switch. The cast in each branch then applies to
		// target, which must match the chosen kind.
		int kind = this.kind;
		Object target = this.target;
		switch (kind) {
		case 0:
			return DefaultNetworkMonitor$observeNetworkQuality$1.cancelJob((Job) target);
		case 1:
			return DefaultTokenManager.delegateEncryptedPrefs((DefaultTokenManager) target);
		// Catches every kind except 0 and 1. So kind 2, or -1, calls createRefreshClient and
		// requires a TokenRefresher target.
		default:
			return TokenRefresher.createRefreshClient((TokenRefresher) target);
		}
	}
}

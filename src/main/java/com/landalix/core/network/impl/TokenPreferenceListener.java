/*
 * Shared-preference listener that passes each change, together with the token manager and
 * coroutine producer scope it was built with, to a static handler. That handler decides which keys
 * matter and what to send into the scope.
 */
package com.landalix.core.network.impl;

import android.content.SharedPreferences;

import kotlinx.coroutines.channels.ProducerScope;

public final class TokenPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
	public final DefaultTokenManager tokenManager;
	public final ProducerScope producerScope;

	public TokenPreferenceListener(DefaultTokenManager tokenManager, ProducerScope producerScope) {
		this.tokenManager = tokenManager;
		this.producerScope = producerScope;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		// Android may pass a null key on some releases, and it is forwarded unchecked to the
		// handler.
		DefaultTokenManager$observeTokenStatus$1.onTokenKeysChanged(tokenManager, producerScope, prefs, key);
	}
}

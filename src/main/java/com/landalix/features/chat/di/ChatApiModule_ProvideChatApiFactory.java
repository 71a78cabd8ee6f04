/*
 * Supplies a ChatApi built from a NetworkClient. get pulls the client from the stored provider,
 * casts it, and hands it to the static provideChatApi, which delegates to ChatApiModule.INSTANCE
 * and rejects a null result.
 */
package com.landalix.features.chat.di;

import dagger.internal.Preconditions;
import com.landalix.core.network.api.NetworkClient;
import com.landalix.features.chat.data.api.ChatApi;

import dagger.internal.Factory;

public final class ChatApiModule_ProvideChatApiFactory implements Factory {
  private final Factory networkClientProvider;

  private ChatApiModule_ProvideChatApiFactory(Factory networkClientProvider) {
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public ChatApi get() {
    return provideChatApi((NetworkClient) networkClientProvider.get());
  }

  public static ChatApiModule_ProvideChatApiFactory create(
      Factory networkClientProvider) {
    return new ChatApiModule_ProvideChatApiFactory(networkClientProvider);
  }

  public static ChatApi provideChatApi(NetworkClient networkClient) {
    ChatApi api = ChatApiModule.INSTANCE.provideChatApi(networkClient);
    // checkNotNullFromProvides throws a NullPointerException if the module returned null, so get
    // never yields null.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}

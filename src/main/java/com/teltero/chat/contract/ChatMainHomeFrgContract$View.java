package com.teltero.chat.contract;

import com.teltero.chat.base.contract.BaseChatFrgContract$View;

/**
 * Adds no members; it only gives this fragment its own view type.
 */
public abstract class ChatMainHomeFrgContract$View extends BaseChatFrgContract$View {
}

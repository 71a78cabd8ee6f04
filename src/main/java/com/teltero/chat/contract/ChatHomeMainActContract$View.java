/*
 * Declares an abstract view type for the chat home main screen, inheriting everything from the
 * base chat view contract without adding members.
 */
package com.teltero.chat.contract;

import com.teltero.chat.base.contract.BaseChatActContract$View;

public abstract class ChatHomeMainActContract$View extends BaseChatActContract$View {
}

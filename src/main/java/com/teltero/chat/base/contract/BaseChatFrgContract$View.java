package com.teltero.chat.base.contract;

import com.teltero.chat.base.view.BaseChatFragment;

/**
 * Common base for chat fragment views. It adds nothing to BaseChatFragment.
 */
public abstract class BaseChatFrgContract$View extends BaseChatFragment {
}

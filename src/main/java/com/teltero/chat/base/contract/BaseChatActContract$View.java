package com.teltero.chat.base.contract;

import com.teltero.chat.base.view.BaseChatActivity;

/**
 * Common base for chat activity views. It adds nothing to BaseChatActivity.
 */
public abstract class BaseChatActContract$View extends BaseChatActivity {
}

/*
 * Key function that ignores its item and returns null for every input.
 */
package com.landalix.features.chat.ui.tab

class ChatListDefaultKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}

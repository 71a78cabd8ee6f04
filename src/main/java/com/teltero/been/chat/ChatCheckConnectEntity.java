/*
 * Adds nothing to BaseChatMessage, so its only state is the inherited msgId.
 */
package com.teltero.been.chat;

public class ChatCheckConnectEntity extends BaseChatMessage {
}

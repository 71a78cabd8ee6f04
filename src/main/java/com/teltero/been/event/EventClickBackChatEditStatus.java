/*
 * An empty class; an instance conveys only its type, with no data.
 */
package com.teltero.been.event;

public class EventClickBackChatEditStatus {
}

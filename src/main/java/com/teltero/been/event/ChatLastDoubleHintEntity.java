/*
 * An empty class whose instances carry nothing but their type.
 */
package com.teltero.been.event;

public class ChatLastDoubleHintEntity {
}

/*
 * An empty class with no state; only its type distinguishes it.
 */
package com.teltero.been.event;

public class EventCreateDialogueTextChange {
}

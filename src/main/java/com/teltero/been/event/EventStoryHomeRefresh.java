/*
 * An empty class with no state; only its type matters.
 */
package com.teltero.been.event;

public class EventStoryHomeRefresh {
}

/*
 * An empty class with no fields or methods of its own.
 */
package com.teltero.been.event;

public class EventHideSoftInput {
}

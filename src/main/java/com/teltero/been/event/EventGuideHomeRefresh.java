/*
 * An empty class whose instances carry only their type, no state.
 */
package com.teltero.been.event;

public class EventGuideHomeRefresh {
}

/*
 * An empty class; instances differ from other objects only by type.
 */
package com.teltero.been.event;

public class EventLauncherSelect {
}

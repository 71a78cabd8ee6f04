/*
 * An empty class whose instances hold no data beyond type.
 */
package com.teltero.been.event;

public class EventNotificationPermission {
}

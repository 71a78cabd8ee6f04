/*
 * An empty class carrying no fields or behaviour beyond its type.
 */
package com.teltero.been.event;

public class EventCreateHumanEntity {
}

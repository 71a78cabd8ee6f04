/*
 * An empty class whose instances carry no fields or values.
 */
package com.teltero.been.event;

public class EventSubscriptionHumanResult {
}

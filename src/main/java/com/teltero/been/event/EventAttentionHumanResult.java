/*
 * An empty class with no fields, so an instance holds no data.
 */
package com.teltero.been.event;

public class EventAttentionHumanResult {
}

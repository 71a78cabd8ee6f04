package com.teltero.been.event;

/**
 * Posted when the user signs out.
 */
public class EventOutLogin {
}

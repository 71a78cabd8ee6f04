/*
 * An empty class, so an instance holds no data beyond its type.
 */
package com.teltero.been.event;

public class EventDynamicDetailUpdate { //动态数据
}

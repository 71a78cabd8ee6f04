/*
 * An empty class with no fields; its type is its only content.
 */
package com.teltero.been.event;

public class EventDynamicIssueResult { //动态发布结果
}

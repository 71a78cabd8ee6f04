/*
 * Stand-in for the ExpandableTextView library's StatusType (com.ctetin.expandabletextviewlibrary, not served on Maven
 * Central): whether a text is shown whole or cut.
 */
package com.ctetin.expandabletextviewlibrary.app;

public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}

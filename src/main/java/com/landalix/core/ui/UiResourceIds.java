/*
 * Class that other classes cannot instantiate, because its only constructor is private. It
 * declares no other members.
 */
package com.landalix.core.ui;

public final class UiResourceIds {
    private UiResourceIds() {}
}

/*
 * Declares a final class with no members that cannot be instantiated.
 */
package com.landalix.features.user;

public final class AppResources {

    private AppResources() {}
}

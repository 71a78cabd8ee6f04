/*
 * Holds no members; its private constructor blocks instantiation from other classes.
 */
package com.landalix.features.shared;

public final class SharedFeatures {
    private SharedFeatures() {}
}

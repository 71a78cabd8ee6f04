/*
 * A final class with no members whose private constructor blocks instantiation.
 */
package com.landalix.features.auth;

public final class AuthResourceIds {

    private AuthResourceIds() {}
}

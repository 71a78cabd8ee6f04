/*
 * Holds no members, and its private constructor blocks instantiation from outside the class.
 */
package com.landalix.core.storage.api;

public final class ResourceIds {
  private ResourceIds() {
  }
}

/*
 * Empty class whose private constructor prevents creating instances elsewhere.
 */
package com.landalix.core.storage.impl;

public final class ResourceIds {
  private ResourceIds() {
  }
}

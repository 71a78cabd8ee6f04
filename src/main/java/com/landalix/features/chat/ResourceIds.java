/*
 * A final class whose only member, a private constructor, blocks outside instantiation.
 */
package com.landalix.features.chat;

public final class ResourceIds {
  private ResourceIds() {}
}

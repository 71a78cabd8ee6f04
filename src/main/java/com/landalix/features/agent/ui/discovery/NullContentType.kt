/*
 * A content-type function for lazy lists that returns null for every item.
 */
package com.landalix.features.agent.ui.discovery

private object NullContentType : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? = null
}

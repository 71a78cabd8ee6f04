/*
 * Turns a content-type function for a tag into the index-based form that lazy lists call, by
 * looking up the tag in items.
 */
package com.landalix.features.agent.ui.discovery

private class TagItemContentTypeLambda(
  private val contentType: (DiscoveryTag) -> Any?,
  private val items: List<DiscoveryTag>,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}

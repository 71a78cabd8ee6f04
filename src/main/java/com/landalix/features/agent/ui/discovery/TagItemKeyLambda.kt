/*
 * Turns a key function for a tag into an index-based one, by looking up each index in items.
 */
package com.landalix.features.agent.ui.discovery

private class TagItemKeyLambda(
  private val key: (DiscoveryTag) -> Any,
  private val items: List<DiscoveryTag>,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any = key.invoke(items[index])
}

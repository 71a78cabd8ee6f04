/*
 * Adapts a per-tag content-type function to the index-based form a lazy list calls.
 */
package com.landalix.features.agent.ui.explore

class ExploreTabTagContentTypeLambda(
    private val contentType: (DiscoveryTag) -> Any?,
    private val items: List<DiscoveryTag>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}

/*
 * Turns a per-tag key function into a key lookup by list index.
 */
package com.landalix.features.agent.ui.explore

class ExploreTabTagKeyLambda(
    private val key: (DiscoveryTag) -> Any,
    private val items: List<DiscoveryTag>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}

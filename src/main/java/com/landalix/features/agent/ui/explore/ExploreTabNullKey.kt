/*
 * Key function that maps every item, whatever its value, to null.
 */
package com.landalix.features.agent.ui.explore

object ExploreTabNullKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}

/*
 * Passes the option's click, wrapped as a SelectorOptionClick, to safeClose, which decides when it
 * runs.
 */
package com.landalix.core.ui.components.bottomsheet

private class SelectorOptionSafeClick(
    private val safeClose: (() -> Unit) -> Unit,
    private val option: SelectorOption
) : () -> Unit {
    override fun invoke() {
        safeClose(SelectorOptionClick(option))
    }
}

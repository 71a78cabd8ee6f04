/*
 * Wraps one option so that invoking the wrapper runs its onClick.
 */
package com.landalix.core.ui.components.bottomsheet

private class SelectorOptionClick(private val option: SelectorOption) : () -> Unit {
    override fun invoke() {
        option.onClick()
    }
}

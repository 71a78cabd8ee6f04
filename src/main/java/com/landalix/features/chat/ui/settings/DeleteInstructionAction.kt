/*
 * Binds a fixed row index to the delete callback, giving that row a no-argument action.
 */
package com.landalix.features.chat.ui.settings

internal class DeleteInstructionAction(
    private val onDeleteInstruction: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        onDeleteInstruction(index)
    }
}

/*
 * Binds a fixed row index to the edit callback, so a row's text field reports only the new
 * content.
 */
package com.landalix.features.chat.ui.settings

internal class EditInstructionCallback(
    private val onEditInstruction: (Int, String) -> Unit,
    private val index: Int,
) : (String) -> Unit {
    override fun invoke(content: String) {
        onEditInstruction(index, content)
    }
}

/*
 * Renders one vertically scrolling screen that shows the design system's buttons, cards, text
 * fields, chips and avatar images, plus an info dialog, all inside SiyaTheme. ComponentShowcase
 * remembers the state holders at the top of its body and hands them to child callbacks. Those
 * callbacks pass each holder to a small private setter that writes a new value, and that write
 * drives recomposition with the updated text, selection or dialog visibility. Every other demo
 * control gets its own do-nothing function reference, so pressing it changes no state here.
 * ComponentShowcasePreview only calls the showcase, which brings its own theme and state.
 */
package com.landalix.core.ui.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.button.SiyaButtonConfig
import com.landalix.core.ui.components.button.SiyaOutlinedButton
import com.landalix.core.ui.components.button.SiyaTextButton
import com.landalix.core.ui.components.card.SiyaCard
import com.landalix.core.ui.components.card.SiyaClickableCard
import com.landalix.core.ui.components.card.SiyaElevatedCard
import com.landalix.core.ui.components.chip.SiyaChip
import com.landalix.core.ui.components.chip.SiyaChipGroup
import com.landalix.core.ui.components.dialog.SiyaInfoDialog
import com.landalix.core.ui.components.image.SiyaAvatarImage
import com.landalix.core.ui.components.textfield.SiyaTextField
import com.landalix.core.ui.components.textfield.SiyaTextFieldConfig
import com.landalix.core.ui.foundation.ComponentSize
import com.landalix.core.ui.theme.SiyaTheme

/**
 * Component showcase demonstrating the UI components with various configurations.
 * 
 * This showcase includes:
 * - Button types, sizes and configurations
 * - Card variants
 * - Text fields
 * - Interactive components (chips, dialogs)
 * - Avatar images in different sizes
 */
@Composable
fun ComponentShowcase() {
    // Controls whether the dialog is composed. Within this code, only the "Default" button sets it
    // to true (through showDialog), and only the dialog's dismiss request sets it back to false.
    val isDialogShown = remember { mutableStateOf(false) }
    // Each text field has its own holder, and all three start as an empty string. remember keeps
    // the typed text across recompositions of this composable.
    val textFieldValue = remember { mutableStateOf("") }
    val emailValue = remember { mutableStateOf("") }
    val passwordValue = remember { mutableStateOf("") }
    // Remembered but not read by any component below
    val isToggled = remember { mutableStateOf(false) }
    // Holds the labels of the currently selected group chips and starts empty. toggleChip replaces
    // the whole set rather than changing it in place.
    val selectedChips = remember { mutableStateOf(setOf<String>()) }
    
    // The scrolling column and the conditional dialog are both composed inside SiyaTheme, so every
    // SiyaTheme.typography read below happens within the theme.
    SiyaTheme {
        // verticalScroll comes before padding, so the 16dp inset sits inside the scrolled content
        // and scrolls with it. spacedBy(24.dp) puts a 24dp gap between consecutive children.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Siya UI Component Showcase",
                style = SiyaTheme.typography.displaySmall
            )
            
            // Button Components
            SectionTitle("Buttons")
            
            // The first row compares the three button styles. Only the filled "Default" button has
            // a handler with an effect: it opens the dialog.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Default button
                SiyaButton(
                    text = "Default",
                    onClick = { showDialog(isDialogShown) }
                )
                
                // Outlined button
                SiyaOutlinedButton(
                    text = "Outlined",
                    onClick = ::noOpAction
                )
                
                // Text button  
                SiyaTextButton(
                    text = "Text",
                    onClick = ::noOpClick
                )
            }
            
            // The sizes are compared side by side. The "Medium" button passes no config, so it
            // relies on SiyaButton's default config.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Small button
                SiyaButton(
                    text = "Small",
                    onClick = ::noOpSmallClick,
                    config = SiyaButtonConfig(size = ComponentSize.Small)
                )
                
                // Medium button (default)
                SiyaButton(
                    text = "Medium",
                    onClick = ::noOpPrimaryClick
                )
                
                // Large button
                SiyaButton(
                    text = "Large",
                    onClick = ::noOpLargeClick,
                    config = SiyaButtonConfig(size = ComponentSize.Large)
                )
            }
            
            // Each button here changes exactly one SiyaButtonConfig field (leadingIcon, loading or
            // enabled) and leaves the rest at their defaults. All three get no-op handlers.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Button with icon
                SiyaButton(
                    text = "Favorite",
                    onClick = ::noOpFavoriteClick,
                    config = SiyaButtonConfig(leadingIcon = Icons.Default.Favorite)
                )
                
                // Loading button
                SiyaButton(
                    text = "Loading",
                    onClick = ::noOpRetry,
                    config = SiyaButtonConfig(loading = true)
                )
                
                // Disabled button
                SiyaButton(
                    text = "Disabled",
                    onClick = ::noOpDismiss,
                    config = SiyaButtonConfig(enabled = false)
                )
            }
            
            // Card Components
            SectionTitle("Cards")
            
            // SiyaCard takes a content lambda, and the two Text calls are passed as its content.
            SiyaCard(
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    text = "Basic Card",
                    style = SiyaTheme.typography.titleMedium
                )
                Text(
                    text = "This is a basic card with the new UI system.",
                    style = SiyaTheme.typography.bodyMedium
                )
            }
            
            // Of the three cards, only this one receives an onClick, and that handler is a no-op.
            SiyaClickableCard(
                onClick = ::noOpTap,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    text = "Clickable Card",
                    style = SiyaTheme.typography.titleMedium
                )
                Text(
                    text = "Click this card to see the haptic feedback in action!",
                    style = SiyaTheme.typography.bodyMedium
                )
            }
            
            SiyaElevatedCard(
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    text = "Elevated Card",
                    style = SiyaTheme.typography.titleMedium
                )
                Text(
                    text = "This card has elevation for more prominence.",
                    style = SiyaTheme.typography.bodyMedium
                )
            }
            
            // Input Components
            SectionTitle("Text Fields")
            
            // The field displays textFieldValue.value, so typed text shows up only because
            // onValueChange writes each new string back into the same holder.
            SiyaTextField(
                value = textFieldValue.value,
                onValueChange = { updateTextFieldValue(textFieldValue, it) },
                config = SiyaTextFieldConfig(
                    label = "Standard TextField",
                    placeholder = "Enter text here"
                )
            )
            
            // This field uses the same controlled pattern as the first, backed by emailValue, and
            // only its label and placeholder differ.
            SiyaTextField(
                value = emailValue.value,
                onValueChange = { updateEmailValue(emailValue, it) },
                config = SiyaTextFieldConfig(
                    label = "Email",
                    placeholder = "Enter your email"
                )
            )
            
            // Backed by passwordValue, this field is configured with just a label and placeholder,
            // like the two fields above.
            SiyaTextField(
                value = passwordValue.value,
                onValueChange = { updatePasswordValue(passwordValue, it) },
                config = SiyaTextFieldConfig(
                    label = "Password",
                    placeholder = "Enter your password"
                )
            )
            
            // Interactive Components
            SectionTitle("Chips")
            
            // The group identifies selection by label text, so every entry must be unique. With
            // two equal labels, selecting one would mark both as selected.
            val chips = listOf("React", "Vue", "Angular", "Svelte", "Next.js")
            
            // The group is driven by the current selection set. Each chip click goes through
            // toggleChip, which writes a new set and recomposes the group with the changed
            // selection.
            SiyaChipGroup(
                chips = chips,
                selectedChips = selectedChips.value,
                onChipClick = { chip ->
                    toggleChip(selectedChips, chip)
                }
            )
            
            // These standalone chips hold no state. "Selected" is always shown as selected because
            // it passes a constant true, and each chip's click is a no-op.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                SiyaChip(
                    label = "Default",
                    onClick = ::noOpInfoClick
                )
                
                SiyaChip(
                    label = "Selected",
                    selected = true,
                    onClick = ::noOpSelect
                )
                
                SiyaChip(
                    label = "With Icon",
                    leadingIcon = Icons.Default.Info,
                    onClick = ::noOpIconClick
                )
            }
            
            // Image Components
            SectionTitle("Images")
            
            // The same model is drawn at 48, 64 and 80dp. With 16dp gaps, the row is 48 + 64 + 80
            // + 2 × 16 = 224dp wide.
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                SiyaAvatarImage(
                    model = "https://via.placeholder.com/150",
                    contentDescription = "Avatar",
                    size = 48.dp
                )
                
                SiyaAvatarImage(
                    model = "https://via.placeholder.com/150",
                    contentDescription = "Avatar",
                    size = 64.dp
                )
                
                SiyaAvatarImage(
                    model = "https://via.placeholder.com/150",
                    contentDescription = "Avatar",
                    size = 80.dp
                )
            }
            
            // Add some bottom padding
            Spacer(modifier = Modifier.height(32.dp))
        }
        
        // Dialog example (shown conditionally)
        if (isDialogShown.value) {
            // The dialog is composed after the Column rather than inside it, so it is not part of
            // the scrolled content. It stays composed while isDialogShown is true.
            SiyaInfoDialog(
                onDismissRequest = { hideDialog(isDialogShown) },
                title = "Success",
                text = "This is a sample info dialog showing the new UI system in action!",
                icon = Icons.Default.Info
            )
        }
    }
}

/**
 * Preview composable for visual verification.
 */
@Preview(showBackground = true)
@Composable
fun ComponentShowcasePreview() {
    // No wrapper is needed because ComponentShowcase applies SiyaTheme and creates its own state.
    ComponentShowcase()
}

// ─── Private helpers ─────────────────────────────────────────────────────────

@Composable
private fun SectionTitle(title: String) {
    // The 8dp vertical padding adds to the column's 24dp spacing, so a section title's text sits
    // 32dp below the previous item.
    Text(
        text = title,
        style = SiyaTheme.typography.titleLarge,
        modifier = Modifier.padding(vertical = 8.dp)
    )
}

// Setters for the remembered states
private fun showDialog(state: MutableState<Boolean>) { state.value = true }
/**
 * Dismissing sets the flag to false, which removes the dialog from composition on the next
 * recomposition.
 */
private fun hideDialog(state: MutableState<Boolean>) { state.value = false }
/**
 * All three update functions store the incoming string as given, with no trimming or other
 * changes.
 */
private fun updateTextFieldValue(state: MutableState<String>, value: String) { state.value = value }
private fun updateEmailValue(state: MutableState<String>, value: String) { state.value = value }
private fun updatePasswordValue(state: MutableState<String>, value: String) { state.value = value }
/**
 * The chip's label is toggled by building a new set. For example, with {"a"} selected, toggling
 * "a" gives {} and toggling "b" gives {"a", "b"}. Because sets hold no duplicates, a label is
 * either present once or absent.
 */
private fun toggleChip(state: MutableState<Set<String>>, chip: String) {
    state.value = if (chip in state.value) state.value - chip else state.value + chip
}

// No-op click handlers for the demo components
private fun noOpAction() { /* no-op */ }
/**
 * Each of the twelve no-op functions is passed exactly once, by function reference, to one button,
 * card or chip. Clicking any of those controls leaves all showcase state unchanged.
 */
private fun noOpClick() { /* no-op */ }
private fun noOpTap() { /* no-op */ }
private fun noOpDismiss() { /* no-op */ }
private fun noOpRetry() { /* no-op */ }
private fun noOpInfoClick() { /* no-op */ }
private fun noOpSelect() { /* no-op */ }
private fun noOpIconClick() { /* no-op */ }
private fun noOpFavoriteClick() { /* no-op */ }
private fun noOpPrimaryClick() { /* no-op */ }
private fun noOpSmallClick() { /* no-op */ }
private fun noOpLargeClick() { /* no-op */ }

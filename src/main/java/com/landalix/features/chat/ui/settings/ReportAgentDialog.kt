/*
 * Shows a modal dialog for reporting, in which the user picks one of nine localized reason labels,
 * can type a custom reason when the "other" label is picked, and then confirms. The selection is
 * stored as the label text itself in remembered state. The checkbox rows, the optional text field
 * and the confirm button all compare their state against those strings. Confirm passes onConfirm
 * either the typed text or the chosen label, while cancel and a dismiss request both call
 * onDismiss.
 */
package com.landalix.features.chat.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.landalix.core.res.R
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.button.SiyaButtonConfig
import com.landalix.core.ui.components.button.SiyaTextButton
import com.landalix.core.ui.components.checkbox.SiyaCheckbox
import com.landalix.core.ui.components.dialog.DialogTextFormatter
import com.landalix.core.ui.components.dialog.SiyaDialog
import com.landalix.core.ui.components.dialog.SiyaDialogConfig
import com.landalix.core.ui.components.text.SiyaText
import com.landalix.core.ui.components.text.SiyaTextConfig
import com.landalix.core.ui.components.textfield.SiyaTextField
import com.landalix.core.ui.components.textfield.SiyaTextFieldConfig
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme

/**
 * Report agent dialog
 * 
 * Dialog for reporting an Agent
 * 
 * @param agentId Agent ID to report
 * @param onDismiss Dismiss callback
 * @param onConfirm Confirm report callback, passes the selected reason
 * @param modifier Modifier
 */
@Composable
fun ReportAgentDialog(
    agentId: String,
    onDismiss: () -> Unit,
    onConfirm: (reason: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // State
    val selectedReason = remember { mutableStateOf<String?>(null) }
    // Typed custom text is not cleared when the user picks another reason, so it is still there if
    // they switch back to "other" while the dialog stays composed.
    val customReason = remember { mutableStateOf("") }

    // Get string resources
    val otherReasonText = stringIntl(R.string.report_reason_other)
    // The list is rebuilt on every recomposition, and its order is the display order. The "other"
    // entry sits last and is kept in otherReasonText so later checks can find it by string
    // equality.
    val reasons = listOf(
        stringIntl(R.string.report_reason_sexual_content),
        stringIntl(R.string.report_reason_violence),
        stringIntl(R.string.report_reason_hate_speech),
        stringIntl(R.string.report_reason_harassment),
        stringIntl(R.string.report_reason_spam),
        stringIntl(R.string.report_reason_misinformation),
        stringIntl(R.string.report_reason_illegal_content),
        stringIntl(R.string.report_reason_child_safety),
        otherReasonText
    )
    
    // Use core base dialog component
    SiyaDialog(
        onDismissRequest = onDismiss,
        config = SiyaDialogConfig()
    ) {
            // Title, description, reasons, optional input, warning and buttons stack in this
            // order, with 12dp padding and 4dp gaps between them.
            Column(
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                SiyaText(
                    text = stringIntl(R.string.report_agent_title),
                    config = SiyaTextConfig(
                        style = SiyaTheme.typography.headlineSmall,
                        color = SiyaTheme.colors.onSurface,
                        fontWeight = FontWeight.Bold
                    )
                )
                
                // Description text
                SiyaText(
                    text = stringIntl(R.string.report_agent_description),
                    config = SiyaTextConfig(
                        style = SiyaTheme.typography.bodyMedium,
                        color = DialogTextFormatter.descriptionTextColor(SiyaTheme)
                    )
                )
                
                // Reason list
                
                Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // Each row acts as a single-choice option: tapping anywhere on the row makes
                    // that label the only selected reason, even though the control is a checkbox.
                    reasons.forEach { reason ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(32.dp)
                                .clickable { selectedReason.value = reason },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A row shows as checked only while its label equals the stored
                            // selection, so only one row is checked at a time.
                            SiyaCheckbox(
                                checked = selectedReason.value == reason,
                                onCheckedChange = { isChecked ->
                                    if (isChecked) {
                                        // A false value is ignored, so tapping a checked box
                                        // leaves it selected. Once a reason is chosen, the
                                        // selection can move to another label but never goes back
                                        // to null.
                                        selectedReason.value = reason
                                    }
                                },
                                modifier = Modifier.size(20.dp)
                            )
                            
                            // Keeps a 4dp gap between the checkbox and its label.
                            Spacer(modifier = Modifier.width(4.dp))
                            
                            // The visible label is the same string that is stored as the selection
                            // and passed to onConfirm.
                            SiyaText(
                                text = reason,
                                config = SiyaTextConfig(
                                    style = SiyaTheme.typography.bodyMedium,
                                    color = SiyaTheme.colors.onSurface
                                )
                            )
                        }
                    }
                }
                
                // Custom reason input (when selecting "Other")
                if (selectedReason.value == otherReasonText) {
                    // The field is composed only while "other" is selected; hiding it keeps its
                    // text in customReason.
                    SiyaTextField(
                        value = customReason.value,
                        onValueChange = { customReason.value = it },
                        config = SiyaTextFieldConfig(
                            maxLines = 3,
                            label = stringIntl(R.string.report_reason_other_input),
                            placeholder = stringIntl(R.string.report_reason_other_placeholder)
                        )
                    )
                }
                
                // Warning text
                SiyaText(
                    text = stringIntl(R.string.report_agent_warning),
                    config = SiyaTextConfig(
                        style = SiyaTheme.typography.bodySmall,
                        color = SiyaTheme.colors.error
                    )
                )
                
                
                
                // Buttons
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                    ) {
                    // Cancel uses the same callback as dismissing from outside, so the caller
                    // cannot tell the two apart.
                    SiyaTextButton(
                        text = stringIntl(R.string.report_agent_cancel),
                        onClick = onDismiss
                    )
                    
                    // Keeps an 8dp gap between the cancel and confirm buttons, which are aligned
                    // to the end of the row.
                    Spacer(modifier = Modifier.width(8.dp))
                    
                    // The button is enabled only when a reason is selected and, if that reason is
                    // "other", the typed text is not blank. For example, picking Spam enables it,
                    // while "other" with "" or "   " disables it and "other" with "x" enables it.
                    SiyaButton(
                        text = stringIntl(R.string.report_agent_confirm),
                        onClick = { 
                            val reason = if (selectedReason.value == otherReasonText) {
                                // The typed text is passed exactly as entered, without trimming,
                                // so "  abc " reaches onConfirm with its spaces intact.
                                customReason.value
                            } else {
                                // A non-"other" selection passes the localized label, which is
                                // text in the current language rather than a fixed code. The
                                // empty-string fallback covers only a null selection, which the
                                // enabled condition rules out.
                                selectedReason.value ?: ""
                            }
                            onConfirm(reason)
                        },
                        config = SiyaButtonConfig(
                            enabled = selectedReason.value != null &&
                                    (selectedReason.value != otherReasonText || customReason.value.isNotBlank()),
                            style = ComponentStyle.Elevated,
                        )
                    )
                }
            }
    }
}

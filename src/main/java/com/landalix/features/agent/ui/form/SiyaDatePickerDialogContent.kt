/*
 * Renders a themed Material 3 date picker with Cancel and Confirm buttons, driven by a
 * DatePickerState that the caller owns. The class holds no state of its own beyond that state and
 * the two callbacks it is given. The caller runs invoke() from composition. Confirm turns the
 * picker's selected milliseconds into a kotlinx LocalDate and reports it through onDateSelected,
 * or falls back to onDismiss when no day is selected. Cancel calls onDismiss directly.
 */
package com.landalix.features.agent.ui.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.landalix.core.res.R
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.button.SiyaButtonConfig
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import kotlinx.datetime.LocalDate

/**
 * The opt-in is needed because DatePicker and DatePickerState are marked experimental in Material
 * 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class SiyaDatePickerDialogContent(
    private val datePickerState: DatePickerState,
    private val onDismiss: () -> Unit,
    private val onDateSelected: (LocalDate) -> Unit,
) {


    /**
     * The operator invoke lets an instance be called like a composable function, for example
     * content(), from the caller's composition.
     */
    @Composable
    operator fun invoke() {
        // Stacks the picker above the button row, with 16dp padding on every side.
        Column(
            modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        )
        {
            // showModeToggle = false hides the switch to text input, so a date can only be picked
            // from the calendar grid. Each picker part is mapped to a SiyaTheme colour role so the
            // picker follows the app theme.
            DatePicker(
                state = datePickerState, showModeToggle = false, colors = DatePickerDefaults.colors(
                    containerColor = SiyaTheme.colors.surface,
                    titleContentColor = SiyaTheme.colors.onSurface,
                    headlineContentColor = SiyaTheme.colors.onSurface,
                    weekdayContentColor = SiyaTheme.colors.onSurfaceVariant,
                    // Selected day styling (circle on date)
                    selectedDayContainerColor = SiyaTheme.colors.primary,
                    selectedDayContentColor = SiyaTheme.colors.onPrimary,

                    // Today styling
                    todayContentColor = SiyaTheme.colors.primary,
                    todayDateBorderColor = SiyaTheme.colors.primary,
                    // Regular dates
                    dayContentColor = SiyaTheme.colors.onSurface,
                    // Year selection
                    yearContentColor = SiyaTheme.colors.onSurfaceVariant,
                    currentYearContentColor = SiyaTheme.colors.primary,
                    selectedYearContainerColor = SiyaTheme.colors.primary,
                    selectedYearContentColor = SiyaTheme.colors.onPrimary
                )
            )
            // The buttons sit at the right end of the row, 16dp below the picker.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 16.dp
                    ), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top
            ) {  // Cancel button
                // Cancel uses the text style and dismisses without reading the picker state.
                SiyaButton(
                    text = R.string.common_cancel.stringIntl(), onClick = onDismiss, config = SiyaButtonConfig(style = ComponentStyle.Text)
                )
                Spacer(modifier = Modifier.width(8.dp))

                // OK button
                SiyaButton(
                    text = R.string.common_confirm.stringIntl(), onClick = {
                        onDateConfirmed()                    }, config = SiyaButtonConfig(style = ComponentStyle.Default)
                )
            }

        }


    }
    /**
     * The confirm handler is a private extension in the companion, so it reaches the instance's
     * private state and callbacks through its receiver.
     */
    companion object{

        /**
         * The selection is read only when Confirm is pressed, so taps in the picker reach the
         * caller only at that point.
         */
        private fun SiyaDatePickerDialogContent.onDateConfirmed(): Unit {
            // Implementation for handling date confirmation
            val selectedDateMillis = datePickerState.selectedDateMillis
            // A null selection means no day was chosen, so confirming then acts like Cancel
            // instead of reporting a date.
            if (selectedDateMillis != null) {
                // Milliseconds to epoch days
                val selectedDate = LocalDate.fromEpochDays((selectedDateMillis / 86400000).toInt())
                // Dividing by 86400000 milliseconds per day gives whole epoch days. For example,
                // 172800000 / 86400000 = 2, which is 1970-01-03.
                onDateSelected.invoke(selectedDate)
            } else {
                onDismiss.invoke()
            }
        }
    }


}

/*
 * Renders the inside of a date picker dialog: a Material 3 date picker in SiyaTheme colors, above
 * a right-aligned row with Cancel and Confirm buttons. The opt-in is needed because the Material 3
 * DatePicker API is marked experimental. The caller owns the DatePickerState and both callbacks.
 * Confirm reads the state's current selection, turns it into a kotlinx LocalDate and passes it to
 * onDateSelected, while Cancel only calls onDismiss.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.landalix.features.agent.ui.create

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
 * Internal content of Date Picker dialog Siya style.
 */
@Suppress("FunctionNaming", "UnusedPrivateMember")
@Composable
private fun SiyaDatePickerDialogContent(
    datePickerState: DatePickerState,
    onDismiss: () -> Unit,
    onDateSelected: (LocalDate) -> Unit,
) {
    // The 16 dp padding wraps both the picker and the button row, so the buttons line up with the
    // picker's edges.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With the mode toggle hidden, the user can only pick from the calendar grid and cannot
        // type a date. Each listed color comes from SiyaTheme, and colors not listed keep their
        // DatePickerDefaults values.
        DatePicker(
            state = datePickerState,
            showModeToggle = false,
            colors = DatePickerDefaults.colors(
                containerColor = SiyaTheme.colors.surface,
                titleContentColor = SiyaTheme.colors.onSurface,
                headlineContentColor = SiyaTheme.colors.onSurface,
                weekdayContentColor = SiyaTheme.colors.onSurfaceVariant,
                yearContentColor = SiyaTheme.colors.onSurfaceVariant,
                currentYearContentColor = SiyaTheme.colors.primary,
                selectedYearContentColor = SiyaTheme.colors.onPrimary,
                selectedYearContainerColor = SiyaTheme.colors.primary,
                dayContentColor = SiyaTheme.colors.onSurface,
                selectedDayContentColor = SiyaTheme.colors.onPrimary,
                selectedDayContainerColor = SiyaTheme.colors.primary,
                todayContentColor = SiyaTheme.colors.primary,
                todayDateBorderColor = SiyaTheme.colors.primary,
            ),
        )

        // Arrangement.End pushes both buttons to the right edge, with Cancel placed before
        // Confirm.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // The Text style makes Cancel look lighter than the default-styled Confirm button.
            SiyaButton(
                text = stringIntl(R.string.common_cancel),
                onClick = onDismiss,
                config = SiyaButtonConfig(style = ComponentStyle.Text),
            )

            Spacer(modifier = Modifier.width(8.dp))

            // selectedDateMillis marks the start of the chosen day in UTC, so dividing by a whole
            // day gives the epoch-day number. For example, 172800000 / 86400000 = 2, and
            // fromEpochDays(2) is two days after the epoch origin.
            SiyaButton(
                text = stringIntl(R.string.common_confirm),
                onClick = {
                    val selectedDateMillis = datePickerState.selectedDateMillis
                    if (selectedDateMillis != null) {
                        // 86400000 milliseconds per day
                        onDateSelected(LocalDate.fromEpochDays((selectedDateMillis / 86400000).toInt()))
                    } else {
                        // When nothing is selected, Confirm acts like Cancel and reports no date.
                        onDismiss()
                    }
                },
                config = SiyaButtonConfig(style = ComponentStyle.Default),
            )
        }
    }
}

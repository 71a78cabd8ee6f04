package com.landalix.core.ui.widget

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

// Empty box content: renders nothing.
@Composable
fun BoxScope.SinglePickerContent() {


}

package com.landalix.core.ui.theme

import androidx.annotation.DrawableRes
import com.landalix.core.res.R

/**
 * Drawable resources of the design system's shared icons.
 */
object SiyaIcons {
    /** Close icon of dismissible components such as the snackbar. */
    @DrawableRes
    val actionClose: Int = R.drawable.icon_sheet_close
}

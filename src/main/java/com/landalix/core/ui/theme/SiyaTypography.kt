/*
 * Defines the typography bundle that components read through siyaTypography. It is a data class
 * whose Material-scale fields default to the matching styles of the Typography passed in, plus
 * fixed chat styles. DefaultSiyaTypography builds it from Material 3's default Typography and
 * seeds a static composition local. A theme can provide another instance, and readers get
 * whichever one is provided nearest to them.
 */
package com.landalix.core.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Design system typography: the Material 3 scale plus the chat styles.
 */
@Immutable
data class SiyaTypography(
    val materialTypography: Typography,
    val displayLarge: TextStyle = materialTypography.displayLarge,
    val displaySmall: TextStyle = materialTypography.displaySmall,
    val headlineLarge: TextStyle = materialTypography.headlineLarge,
    val headlineMedium: TextStyle = materialTypography.headlineMedium,
    val headlineSmall: TextStyle = materialTypography.headlineSmall,
    val titleLarge: TextStyle = materialTypography.titleLarge,
    val titleMedium: TextStyle = materialTypography.titleMedium,
    val titleSmall: TextStyle = materialTypography.titleSmall,
    val bodyLarge: TextStyle = materialTypography.bodyLarge,
    val bodyMedium: TextStyle = materialTypography.bodyMedium,
    val bodySmall: TextStyle = materialTypography.bodySmall,
    val labelLarge: TextStyle = materialTypography.labelLarge,
    val labelMedium: TextStyle = materialTypography.labelMedium,
    val labelSmall: TextStyle = materialTypography.labelSmall,
    val chatMessagePrimary: TextStyle = TextStyle(fontSize = 15.sp, lineHeight = 22.sp),
    val chatMessageSecondary: TextStyle = TextStyle(fontSize = 13.sp, lineHeight = 18.sp),
    val chatSystemMessage: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
    val chatUserName: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
    val chatTimestamp: TextStyle = TextStyle(fontSize = 11.sp),
    val chatBadge: TextStyle = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Bold),
    val chatInputText: TextStyle = TextStyle(fontSize = 15.sp, lineHeight = 20.sp)
)

/**
 * Default design system typography: Material 3 defaults.
 */
val DefaultSiyaTypography = SiyaTypography(Typography())

/**
 * Local composition local for providing design system typography.
 */
val LocalSiyaTypography = staticCompositionLocalOf { DefaultSiyaTypography }

/**
 * Access to design system typography.
 */
val siyaTypography: SiyaTypography
    /**
     * ReadOnlyComposable lets this getter read the local without creating its own restart group.
     * Because the local is static, providing a new value recomposes the whole provided subtree
     * instead of tracking individual readers, which suits a value that rarely changes.
     */
    @Composable
    @ReadOnlyComposable
    get() = LocalSiyaTypography.current

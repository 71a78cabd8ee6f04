/*
 * Holds the app's two color palettes, the composition local that carries the active one, and a
 * composable getter that reads it. LightColorPalette is built from positional arguments.
 * DarkColorPalette copies it and swaps only materialColors, so every custom color is shared by
 * both palettes and only the Material scheme differs. LocalSiyaColors falls back to the light
 * palette when no provider is present, and SiyaTheme provides one of the two based on its
 * darkTheme flag.
 */
@file:JvmName("SiyaColorsKt")

package com.landalix.core.ui.theme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The arguments are positional, so their order must match the SiyaColors constructor exactly:
 * adding, removing or reordering one entry shifts every later color into the wrong field without
 * any compile error while the types still line up. The last argument is the Material scheme that
 * SiyaTheme hands to MaterialTheme. Several of its values repeat custom entries, such as primary
 * 0xFFB8ADF0 and error 0xFFE34D59, so a change to one usually has to be repeated in the other.
 */
val LightColorPalette = SiyaColors(
    Color(0xFFB8ADF0),
    Color(0xFFFFFFFF),
    Color(0xFFBB91EA),
    Color(0xFFFFFFFF),
    Color(0xFF90BCE8),
    Color(0xFFFFFFFF),
    Color(0xFF54A9FF),
    Color(0xFFFFFFFF),
    Color(0xFF000000),
    Color(0xFFFFFFFF),
    Color(0xFF2C2C2C),
    Color(0xFFFFFFFF),
    Color(0x1AFFFFFF),
    Color(0xFF999999),
    Color(0xCC000000),
    Color(0xFFE34D59),
    Color(0xFFFFFFFF),
    Color(0xFF5DC264),
    Color(0xFFFFFFFF),
    Color(0xFFFFAE43),
    Color(0xFFFFFFFF),
    Color(0xFF54A9FF),
    Color(0xFFFFFFFF),
    Color(0x33FFFFFF),
    Color(0x1AFFFFFF),
    Color(0x1AFFFFFF),
    Color(0x1AFFFFFF),
    Color(0x61FFFFFF),
    Color(0xFF4A4458),
    Color(0xFF4F378B),
    Color(0xFF90BCE8),
    Color(0xFFE34D59),
    Color(0xFFFFFFFF),
    Color(0x26FFFFFF),
    Color(0x33FFFFFF),
    Color(0xFFFFFFFF),
    Color(0xFF999999),
    Color(0xFFE34D59),
    listOf(Color(0xFFBB91EA), Color(0xFF90BCE8)),
    listOf(Color(0xFFB8ADF0), Color(0xFF90BCE8)),
    // Material theme colors
    lightColorScheme(
        primary = Color(0xFFB8ADF0),
        onPrimary = Color(0xFFFFFFFF),
        primaryContainer = Color(0xFFBB91EA),
        onPrimaryContainer = Color(0xFFFFFFFF),
        secondary = Color(0xFF90BCE8),
        onSecondary = Color(0xFFFFFFFF),
        secondaryContainer = Color(0xFF54A9FF),
        onSecondaryContainer = Color(0xFFFFFFFF),
        tertiary = Color(0xFF5DC264),
        onTertiary = Color(0xFFFFFFFF),
        background = Color(0xFF000000),
        onBackground = Color(0xFFFFFFFF),
        surface = Color(0xFF2C2C2C),
        onSurface = Color(0xFFFFFFFF),
        surfaceVariant = Color(0x1AFFFFFF),
        onSurfaceVariant = Color(0xFF999999),
        error = Color(0xFFE34D59),
        onError = Color(0xFFFFFFFF),
        outline = Color(0x33FFFFFF),
        outlineVariant = Color(0x1AFFFFFF),
        scrim = Color(0x80000000)
    )
)

/**
 * Same palette as the light one, with a dark Material color scheme.
 */
val DarkColorPalette = LightColorPalette.copy(
    materialColors = darkColorScheme(
        primary = Color(0xFFB8ADF0),
        onPrimary = Color(0xFFFFFFFF),
        primaryContainer = Color(0xFFBB91EA),
        onPrimaryContainer = Color(0xFFFFFFFF),
        secondary = Color(0xFF90BCE8),
        onSecondary = Color(0xFFFFFFFF),
        secondaryContainer = Color(0xFF54A9FF),
        onSecondaryContainer = Color(0xFFFFFFFF),
        tertiary = Color(0xFF5DC264),
        onTertiary = Color(0xFFFFFFFF),
        background = Color(0xFF000000),
        onBackground = Color(0xFFFFFFFF),
        surface = Color(0xFF2C2C2C),
        onSurface = Color(0xFFFFFFFF),
        surfaceVariant = Color(0x1AFFFFFF),
        onSurfaceVariant = Color(0xFF999999),
        error = Color(0xFFE34D59),
        onError = Color(0xFFFFFFFF),
        outline = Color(0x33FFFFFF),
        outlineVariant = Color(0x1AFFFFFF),
        scrim = Color(0x80000000)
    )
)

/**
 * Local composition local for providing design system colors.
 */
val LocalSiyaColors = staticCompositionLocalOf { LightColorPalette }

/**
 * Access to design system colors.
 */
val siyaColors: SiyaColors
    /**
     * ReadOnlyComposable is allowed here because the getter only reads a composition local.
     * Because that local is static, providing a different palette recomposes the whole subtree
     * under the provider, not just the places that read it.
     */
    @Composable
    @ReadOnlyComposable
    get() = LocalSiyaColors.current

package com.landalix.core.ui.components.scaffold

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.landalix.core.ui.components.text.SiyaText
import com.landalix.core.ui.components.text.SiyaTextConfig
import com.landalix.core.ui.theme.SiyaTheme

/**
 * A customizable Scaffold composable that integrates Siya's theme and component styling.
 *
 * This composable wraps `Scaffold`, providing options to configure
 * top bar, bottom bar, snackbar and FAB.
 * It automatically applies Siya's color scheme.
 *
 * @param modifier Modifier to be applied to the layout container.
 * @param topBar Composable for the top app bar section.
 * @param bottomBar Composable for the bottom bar section.
 * @param snackbarHost Composable for hosting snack bars.
 * @param floatingActionButton Composable for the floating action button.
 * @param fabPosition Position of the floating action button within the layout.
 * @param config Configuration for scaffold properties like colors and window insets.
 * @param content The main screen content, which receives `PaddingValues` for layout adjustments.
 *
 * Example usage:
 * ```kotlin
 * SiyaScaffold(
 *     topBar = { /* top bar content */ },
 *     content = { paddingValues -> /* your content here */ }
 * )
 * ```
 */
@Composable
fun SiyaScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    fabPosition: FabPosition = FabPosition.End,
    config: SiyaScaffoldConfig = SiyaScaffoldConfig(),
    content: @Composable (PaddingValues) -> Unit
) {
    // A missing container color falls back to transparent rather than a theme background, so
    // whatever is drawn behind the scaffold shows through. The content color still defaults to the
    // theme's onBackground.
    val containerColor = config.containerColor ?: Color.Transparent
    val contentColor = config.contentColor ?: SiyaTheme.colors.onBackground
    // With no insets configured, Scaffold's default content insets apply, so the PaddingValues
    // handed to content include the system bar areas as well as the top and bottom bar heights.
    val contentWindowInsets = config.contentWindowInsets ?: ScaffoldDefaults.contentWindowInsets

    // Content must apply the received PaddingValues itself, or it will draw under the top bar,
    // bottom bar and system bars.
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        floatingActionButton = floatingActionButton,
        floatingActionButtonPosition = fabPosition,
        containerColor = containerColor,
        contentColor = contentColor,
        contentWindowInsets = contentWindowInsets,
        content = content
    )
}

/**
 * A Scaffold with route-based bottom navigation integration.
 *
 * Extends [SiyaScaffold] by adding a styled [NavigationBar]
 * with configurable navigation routes and icons.
 *
 * @param currentRoute Route of the currently selected item.
 * @param onRouteSelected Callback invoked with the route of the selected item.
 * @param routes List of bottom navigation routes (route, icon, label).
 * @param modifier Modifier to be applied to the layout container.
 * @param topBar Composable for the top app bar section.
 * @param floatingActionButton Composable for the floating action button.
 * @param config Configuration for scaffold properties.
 * @param content The main screen content.
 */
@Composable
fun SiyaBottomNavScaffold(
    currentRoute: String,
    onRouteSelected: (String) -> Unit,
    routes: List<BottomNavRoute>,
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    config: SiyaScaffoldConfig = SiyaScaffoldConfig(),
    content: @Composable (PaddingValues) -> Unit
) {
    // The bottom bar is always this navigation bar. No snackbar host is passed, so SiyaScaffold's
    // empty default applies, and the FAB uses the default End position.
    SiyaScaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = {
            NavigationBar(
                containerColor = SiyaTheme.colors.surfaceVariant,
                contentColor = SiyaTheme.colors.onSurface
            ) {
                // Selection is decided by comparing route strings. If currentRoute matches no
                // route, no item is highlighted. If two routes share a string, both are
                // highlighted. A tap on the item that is already selected still calls
                // onRouteSelected, so the caller decides whether to ignore it.
                routes.forEach { route ->
                    NavigationBarItem(
                        selected = currentRoute == route.route,
                        onClick = { onRouteSelected(route.route) },
                        icon = {
                            Icon(
                                route.icon,
                                contentDescription = route.label
                            )
                        },
                        label = {
                            SiyaText(
                                text = route.label,
                                config = SiyaTextConfig(
                                    SiyaTheme.typography.labelSmall
                                )
                            )
                        },
                        colors = NavigationBarItemDefaults.colors(
                            selectedIconColor = SiyaTheme.colors.primary,
                            selectedTextColor = SiyaTheme.colors.primary,
                            indicatorColor = SiyaTheme.colors.primaryContainer,
                            unselectedIconColor = SiyaTheme.colors.onSurfaceVariant,
                            unselectedTextColor = SiyaTheme.colors.onSurfaceVariant
                        )
                    )
                }
            }
        },
        floatingActionButton = floatingActionButton,
        config = config,
        content = content
    )
}

/**
 * A Scaffold with a modal navigation drawer.
 *
 * Provides a drawer menu with customizable content,
 * plus the standard scaffold structure for the main content area.
 *
 * @param drawerState State object to control the drawer.
 * @param drawerContent Composable for the drawer's content.
 * @param modifier Modifier to be applied to the layout container.
 * @param gesturesEnabled Whether swipe gestures to open/close drawer are enabled.
 * @param drawerContainerColor Container color of the drawer.
 * @param drawerContentColor Content color of the drawer.
 * @param scrimColor Color of the scrim behind the drawer.
 * @param topBar Composable for the top app bar section.
 * @param bottomBar Composable for the bottom bar section.
 * @param floatingActionButton Composable for the floating action button.
 * @param config Configuration for scaffold properties.
 * @param content The main screen content.
 */
@Composable
fun SiyaDrawerScaffold(
    drawerState: DrawerState = rememberDrawerState(DrawerValue.Closed),
    drawerContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    gesturesEnabled: Boolean = true,
    drawerContainerColor: Color = SiyaTheme.colors.surface,
    drawerContentColor: Color = SiyaTheme.colors.onSurface,
    scrimColor: Color = SiyaTheme.colors.materialColorScheme.scrim,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    config: SiyaScaffoldConfig = SiyaScaffoldConfig(),
    content: @Composable (PaddingValues) -> Unit
) {
    // The modifier goes on the drawer, not on the inner scaffold. The inner SiyaScaffold gets no
    // snackbar host and keeps the default FAB position (End).
    ModalNavigationDrawer(
        modifier = modifier,
        drawerState = drawerState,
        gesturesEnabled = gesturesEnabled,
        scrimColor = scrimColor,
        drawerContent = {
            ModalDrawerSheet(
                drawerContainerColor = drawerContainerColor,
                drawerContentColor = drawerContentColor,
            ) {
                // drawerContent needs a ColumnScope receiver, and ModalDrawerSheet supplies one,
                // so the caller's items stack vertically inside the sheet.
                drawerContent()
            }
        },
        content = {
            SiyaScaffold(
                topBar = topBar,
                bottomBar = bottomBar,
                floatingActionButton = floatingActionButton,
                config = config,
                content = content
            )
        }
    )
}

/**
 * Standard Siya navigation bar with Siya theme integration.
 *
 * @param selectedIndex Currently selected item index.
 * @param onItemSelected Callback when an item is selected.
 * @param items List of navigation items.
 * @param modifier Modifier to be applied.
 */
@Composable
private fun SiyaNavigationBar(
    selectedIndex: Int,
    onItemSelected: (Int) -> Unit,
    items: List<NavigationItem>,
    modifier: Modifier = Modifier
) {
    // This bar is private to the file and used here only by SiyaNavigationScaffold. Its colors
    // repeat those in SiyaBottomNavScaffold, so a theme change has to be made in both places.
    NavigationBar(
        modifier = modifier,
        containerColor = SiyaTheme.colors.surfaceVariant,
        contentColor = SiyaTheme.colors.onSurface
    ) {
        // Selection is decided by list position. A selectedIndex that is negative or not below
        // items.size highlights nothing. Reordering items changes which index each entry reports
        // to onItemSelected.
        items.forEachIndexed { index, item ->
            val selected = selectedIndex == index
            NavigationBarItem(
                selected = selected,
                onClick = { onItemSelected.invoke(index) },
                icon = {
                    if (item.badge != null) {
                        // The badge is drawn only when badge is non-null. An empty string still
                        // produces a badge, with no text in it.
                        BadgedBox(
                            badge = {
                                Badge {
                                    SiyaText(
                                        text = item.badge,
                                        config = SiyaTextConfig(
                                            SiyaTheme.typography.labelSmall
                                        )
                                    )
                                }
                            }
                        ) {
                            // The icon and its content description are the same in both branches,
                            // so the badge never changes what accessibility services announce for
                            // the icon.
                            Icon(
                                imageVector = item.icon,
                                contentDescription = item.contentDescription
                            )
                        }
                    } else {
                        // Keep this icon in step with the badged one above, so items look alike
                        // whether or not they carry a badge.
                        Icon(
                            imageVector = item.icon,
                            contentDescription = item.contentDescription
                        )
                    }
                },
                label = {
                    SiyaText(
                        text = item.label,
                        config = SiyaTextConfig(
                            SiyaTheme.typography.labelSmall
                        )
                    )
                },
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = SiyaTheme.colors.primary,
                    selectedTextColor = SiyaTheme.colors.primary,
                    indicatorColor = SiyaTheme.colors.primaryContainer,
                    unselectedIconColor = SiyaTheme.colors.onSurfaceVariant,
                    unselectedTextColor = SiyaTheme.colors.onSurfaceVariant
                )
            )
        }
    }
}

/**
 * A Scaffold with bottom navigation integration.
 *
 * Extends [SiyaScaffold] by adding a styled [NavigationBar]
 * with configurable navigation items and icons.
 *
 * @param selectedIndex Currently selected navigation item index.
 * @param onNavigationItemSelected Callback invoked when a navigation item is selected.
 * @param navigationItems List of navigation items (icon, label, optional badge).
 * @param modifier Modifier to be applied to the layout container.
 * @param topBar Composable for the top app bar section.
 * @param floatingActionButton Composable for the floating action button.
 * @param config Configuration for scaffold properties.
 * @param content The main screen content.
 */
@Composable
fun SiyaNavigationScaffold(
    selectedIndex: Int,
    onNavigationItemSelected: (Int) -> Unit,
    navigationItems: List<NavigationItem>,
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    config: SiyaScaffoldConfig = SiyaScaffoldConfig(),
    content: @Composable (PaddingValues) -> Unit
) {
    // The modifier goes on the scaffold, not the navigation bar. The bar always uses its own
    // default modifier.
    SiyaScaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = {
            SiyaNavigationBar(
                selectedIndex = selectedIndex,
                onItemSelected = onNavigationItemSelected,
                items = navigationItems
            )
        },
        floatingActionButton = floatingActionButton,
        config = config,
        content = content
    )
}

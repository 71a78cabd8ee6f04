/*
 * Offers four ready-made empty-state composables, each resolving a title and description through
 * stringIntl and passing an icon, those texts and an optional EmptyStateAction to SiyaEmptyState.
 * The presets differ only in icon, string resources and action. NoData shows an outlined refresh
 * action only when a callback is given. NoSearchResults always offers a text-styled clear action
 * and hands the query to its description. NetworkError always offers a retry with error haptics,
 * and ComingSoon has no action.
 */
package com.landalix.core.ui.components.empty

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.landalix.core.res.AppResources
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.foundation.SiyaHapticType
import com.landalix.core.ui.i18n.stringIntl

object EmptyStatePresets {

   @Composable
   fun NoData(
      modifier: Modifier = Modifier,
      onRefresh: (() -> Unit)? = null,
   ) {
      val title = stringIntl(AppResources.string.message_empty_data)
      val description = stringIntl(AppResources.string.empty_state_no_content)
      // A null onRefresh makes let yield a null action, so SiyaEmptyState receives no button; a
      // non-null callback becomes the action's onClick.
      val action = onRefresh?.let {
        EmptyStateAction(
          text = stringIntl(AppResources.string.empty_state_refresh),
          onClick = it,
          style = ComponentStyle.Outlined,
        )
      }

      SiyaEmptyState(
         icon = Icons.Filled.Info,
         title = title,
         modifier = modifier,
         description = description,
         action = action,
      )
   }

   @Composable
   fun NoSearchResults(
      query: String,
      onClearSearch: () -> Unit,
      modifier: Modifier = Modifier,
   ) {
      val title = stringIntl(AppResources.string.empty_state_no_results)
      // The query goes to stringIntl as an extra argument along with the resource.
      val description = stringIntl(AppResources.string.empty_state_no_results_desc, query)
      val action = EmptyStateAction(
        text = stringIntl(AppResources.string.empty_state_clear_search),
        onClick = onClearSearch,
        style = ComponentStyle.Text,
      )

      SiyaEmptyState(
         icon = Icons.Filled.Search,
         title = title,
         modifier = modifier,
         description = description,
         action = action,
      )
   }

   @Composable
   fun NetworkError(
      onRetry: () -> Unit,
      modifier: Modifier = Modifier,
   ) {
      val title = stringIntl(AppResources.string.empty_state_network_error)
      val description = stringIntl(AppResources.string.empty_state_network_error_desc)
      // Style and size stay at their defaults (Default, Medium); only the haptic type changes, to
      // Error.
      val action = EmptyStateAction(
        text = stringIntl(AppResources.string.empty_state_retry),
        onClick = onRetry,
        hapticType = SiyaHapticType.Error,
      )

      SiyaEmptyState(
         icon = Icons.Filled.Warning,
         title = title,
         modifier = modifier,
         description = description,
         action = action,
      )
   }

   @Composable
   fun ComingSoon(
      modifier: Modifier = Modifier,
   ) {
      val title = stringIntl(AppResources.string.empty_state_coming_soon)
      val description = stringIntl(AppResources.string.empty_state_coming_soon_desc)

      // No action argument is given here, so SiyaEmptyState's own default for action applies.
      SiyaEmptyState(
         icon = Icons.Filled.Star,
         title = title,
         modifier = modifier,
         description = description,
      )
   }
}

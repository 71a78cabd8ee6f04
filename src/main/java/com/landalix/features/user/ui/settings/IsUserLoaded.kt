/*
 * Suspending predicate that returns true for a non-null profile and false for null.
 */
package com.landalix.features.user.ui.settings

import com.landalix.features.shared.data.api.UserProfileData

private val isUserLoaded: suspend (UserProfileData?) -> Boolean = { it != null }

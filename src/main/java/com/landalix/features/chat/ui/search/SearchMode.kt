/*
 * Lists the two ways a search can run: by keyword or by date.
 */
package com.landalix.features.chat.ui.search

enum class SearchMode { KEYWORD, DATE }

package com.landalix.features.agent.ui.search

/**
 * A functional object that invokes the history item click callback with a given keyword.
 *
 * This class encapsulates the logic for delegating a clicked history item's keyword
 * to the provided callback function.
 *
 * @property onHistoryClick Callback lambda to handle the click action on a history item.
 * @property keyword The search keyword associated with the clicked history item.
 */
class HistoryItemClickAction(
    private val onHistoryClick: (String) -> Unit,
    private val keyword: String
) {

    /**
     * Invokes the click action for the history item.
     *
     * This operator function calls the provided [onHistoryClick] lambda with the associated [keyword].
     */
    operator fun invoke() {
        // The keyword is fixed at construction, so each instance always reports the same keyword
        // to the callback.
        onHistoryClick(keyword)
    }
}

package viewhelper;

import android.view.View;

/**
 * Turns a two-sided card over: the details side and the card side swap visibility, and the details'
 * data follows the details side.
 */
public final class ViewVisibilityHelper {
    private ViewVisibilityHelper() {
    }

    public static void updateVisibility(View details, View card, View detailsData) {
        boolean showDetails = details.getVisibility() != View.VISIBLE;
        details.setVisibility(showDetails ? View.VISIBLE : View.GONE);
        detailsData.setVisibility(showDetails ? View.VISIBLE : View.GONE);
        card.setVisibility(showDetails ? View.GONE : View.VISIBLE);
    }

    /** Turns the card over as {@link #updateVisibility}, and swaps each of the side's own buttons in or out. */
    public static void toggle(View details, View card, View detailsData, View... buttons) {
        updateVisibility(details, card, detailsData);
        for (View button : buttons) {
            button.setVisibility(button.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}

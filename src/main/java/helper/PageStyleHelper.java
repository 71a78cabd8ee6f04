package helper;

import android.app.Activity;
import android.graphics.Color;
import android.view.WindowManager;

/**
 * The window style of the create pages with inputs: the layout shrinks when the keyboard opens (so the input row
 * above it stays in sight) and the navigation bar is black like the page.
 */
public final class PageStyleHelper {
    private PageStyleHelper() {
    }

    public static void apply(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        activity.getWindow().setNavigationBarColor(Color.BLACK);
    }
}

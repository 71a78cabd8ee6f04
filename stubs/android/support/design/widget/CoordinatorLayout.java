/*
 * Stand-in for the legacy support library's android.support.design.widget.CoordinatorLayout, which the served SmartRefreshLayout 2.1.0 (built against
 * the support library, not AndroidX) names; the support library is not served. Checked with instanceof on the layout's parent; the app uses none.
 */
package android.support.design.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}

/*
 * Stand-in for the legacy support library's android.support.v4.view.NestedScrollingChildHelper, which the served SmartRefreshLayout 2.1.0 (built against
 * the support library, not AndroidX) names; the support library is not served. It does the work through AndroidX's helper.
 */
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}

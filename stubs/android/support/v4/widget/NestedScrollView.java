/*
 * Stand-in for the legacy support library's android.support.v4.widget.NestedScrollView, which the served SmartRefreshLayout 2.1.0 (built against
 * the support library, not AndroidX) names; the support library is not served. Checked with instanceof on the content view; the app's are AndroidX's.
 */
package android.support.v4.widget;

import android.content.Context;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }
}

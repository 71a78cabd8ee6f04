/*
 * Stand-in for the legacy support library's android.support.v4.view.ViewPager, which the served SmartRefreshLayout 2.1.0 (built against
 * the support library, not AndroidX) names; the support library is not served. Checked with instanceof on the content view; the app's pagers are AndroidX's.
 */
package android.support.v4.view;

import android.content.Context;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }
}

/*
 * Stand-in for the legacy support library's android.support.v4.view.NestedScrollingChild, which the served SmartRefreshLayout 2.1.0 (built against
 * the support library, not AndroidX) names; the support library is not served. Checked with instanceof on the content view.
 */
package android.support.v4.view;

public interface NestedScrollingChild extends androidx.core.view.NestedScrollingChild {
}

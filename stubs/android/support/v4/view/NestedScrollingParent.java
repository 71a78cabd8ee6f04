/*
 * Stand-in for the legacy support library's android.support.v4.view.NestedScrollingParent, which the served SmartRefreshLayout 2.1.0 (built against
 * the support library, not AndroidX) names; the support library is not served. The layout implements it; the methods are AndroidX's NestedScrollingParent's.
 */
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}

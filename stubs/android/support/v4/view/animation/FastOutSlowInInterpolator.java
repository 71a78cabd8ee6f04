/*
 * Stand-in for the legacy support library's android.support.v4.view.animation.FastOutSlowInInterpolator, which the served SmartRefreshLayout 2.1.0 (built against
 * the support library, not AndroidX) names; the support library is not served. AndroidX's interpolator under the old name.
 */
package android.support.v4.view.animation;

public class FastOutSlowInInterpolator extends androidx.interpolator.view.animation.FastOutSlowInInterpolator {
}

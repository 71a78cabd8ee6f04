/*
 * Marker class whose AggregatedRoot annotation records the app's HiltAndroidApp root class and
 * package, for Hilt to collect when it builds the dependency graph.
 */
package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

@AggregatedRoot(
    root = "com.landalix.android.SiyaApplication",
    originatingRoot = "com.landalix.android.SiyaApplication",
    originatingRootPackage = "com.landalix.android",
    originatingRootSimpleNames = "SiyaApplication",
    rootPackage = "com.landalix.android",
    rootSimpleNames = "SiyaApplication",
    rootAnnotation = HiltAndroidApp.class
)
public class _com_landalix_android_SiyaApplication {
}

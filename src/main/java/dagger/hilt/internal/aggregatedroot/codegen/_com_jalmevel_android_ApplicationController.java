/*
 * Records for Hilt that com.jalmevel.android.ApplicationController is the application root marked
 * with HiltAndroidApp. Its root and originating root are the same class, so it has no separate
 * origin.
 */
package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

@AggregatedRoot(
    root = "com.jalmevel.android.ApplicationController",
    originatingRoot = "com.jalmevel.android.ApplicationController",
    originatingRootPackage = "com.jalmevel.android",
    originatingRootSimpleNames = "ApplicationController",
    rootPackage = "com.jalmevel.android",
    rootSimpleNames = "ApplicationController",
    rootAnnotation = HiltAndroidApp.class
)
public class _com_jalmevel_android_ApplicationController {
}

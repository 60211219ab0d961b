/*
 * Runtime-retained class annotation that AnalyticsTrackerHelper reads: screenName supplies the
 * path segment, and noTracking opts the class out.
 */
package com.jalmevel.android.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface AnalyticsTrackerInfo {
    String screenName() default "";

    boolean noTracking() default false;
}

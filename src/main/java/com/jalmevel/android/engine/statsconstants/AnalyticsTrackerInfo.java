/*
 * Runtime class annotation: AnalyticsTrackerHelper reads it, uses screenName as the stack segment,
 * and ignores the class when noTracking is true.
 */
package com.jalmevel.android.engine.statsconstants;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/* Annotations for Analytics components */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface AnalyticsTrackerInfo {
    String screenName() default "";

    boolean noTracking() default false;
}

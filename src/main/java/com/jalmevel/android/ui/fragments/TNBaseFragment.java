/*
 * Base fragment that reports a screen view to TNAnalytics each time it starts, when its concrete
 * class carries AnalyticsTrackerInfo with tracking enabled, and logs each time it stops.
 */
package com.jalmevel.android.ui.fragments;

import android.support.v4.app.Fragment;
import android.util.Log;

import com.jalmevel.android.analytics.AnalyticsTrackerInfo;
import com.jalmevel.android.analytics.TNAnalytics;
import com.jalmevel.android.utils.SystemUtils;

public class TNBaseFragment extends Fragment {
    @Override
    public void onStart() {
        super.onStart();
        startTrackingFragment();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopTrackingFragment();
    }

    /**
     * Reads the annotation from the runtime subclass, not from this base class. Without the
     * annotation, or with noTracking true, nothing is logged or tracked. The tracked screen name
     * is the one given in the annotation.
     */
    protected void startTrackingFragment() {
        Class<?> clazz = getClass();
        final AnalyticsTrackerInfo annotation = clazz.getAnnotation(AnalyticsTrackerInfo.class);
        if (annotation != null) {
            boolean noTracking = annotation.noTracking();

            if (!noTracking) {
                Class<?> clz = SystemUtils.getClazz(this);
                Log.v(clz.getSimpleName(), ">>> Analytics: onStart() " + clazz.getSimpleName());
                String screenName = annotation.screenName();
                TNAnalytics.trackScreen(screenName);
            }
        }
    }

    protected void stopTrackingFragment() {
        Class<?> clazz = getClass();
        Log.v(clazz.getSimpleName(), "<<< Analytics: onStop() " + clazz.getSimpleName());
    }
}

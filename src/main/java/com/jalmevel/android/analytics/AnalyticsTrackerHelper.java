/*
 * Keeps a stack of screen-name segments that together form a slash-separated path of the screens
 * currently open. onStart reads a class's AnalyticsTrackerInfo annotation, pushes its screenName
 * and can report the resulting path through TNAnalytics.trackScreen, while onStop unwinds the
 * stack back past that segment. Both do nothing while a suspend counter is above zero. Only the
 * segment stack is written to a Parcel, so a restored helper keeps its path but not its suspend
 * state.
 */
package com.jalmevel.android.analytics;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.jalmevel.android.utils.SystemUtils;

import java.lang.reflect.AnnotatedElement;
import java.util.EmptyStackException;
import java.util.Enumeration;
import java.util.Stack;

public class AnalyticsTrackerHelper implements Parcelable {

    /**
     * The bottom of the stack is the outermost screen; Stack enumerates from bottom to top, which
     * is the order in which paths are built.
     */
    Stack<String> mSegments = new Stack<String>();

    /**
     * Nesting counter for suspendTracking; tracking counts as suspended while it is above zero.
     */
    int mTrackingRef = 0;

    public AnalyticsTrackerHelper(String rootPoint) {
        if (!TextUtils.isEmpty(rootPoint)) {
            mSegments.push(rootPoint);
        }
    }

    public synchronized void clear() {
        mSegments.clear();
    }

    /**
     * Yields "/" when the stack is empty and otherwise always ends with a slash, e.g. stack [Home,
     * Cart] gives "/Home/Cart/".
     */
    public String getCurrentPath() {
        String path = "/";
        if (mSegments.size() > 0) {
            Enumeration<String> elements = mSegments.elements();
            while (elements.hasMoreElements()) {
                String s = elements.nextElement();
                path = path + s + "/";
            }
        }
        return path;
    }

    public boolean push(String segment) {
        return push(segment, false);
    }

    /**
     * Rebuilds the current path and, if no existing segment matches ignoring case, appends and
     * pushes the new one. With [Home], pushing "Cart" reports "/Home/Cart"; pushing "home" leaves
     * the stack alone and reports "/Home/". Returns true in every case.
     */
    public synchronized boolean push(String segment, boolean tracking) {
        String path = "/";
        boolean isTracked = false;
        if (mSegments.size() > 0) {
            Enumeration<String> elements = mSegments.elements();
            while (elements.hasMoreElements()) {
                String s = elements.nextElement();
                path = path + s + "/";
                if (s.equalsIgnoreCase(segment)) {
                    isTracked = true;
                }
            }
        }
        if (!isTracked) {
            path += segment;
            mSegments.push(segment);
        }
        if (tracking) {
            TNAnalytics.trackScreen(path);
        }
        return true;
    }

    /**
     * Returns null on an empty stack instead of throwing; the exception is only printed.
     */
    public String pop() {
        String segment = null;
        try {
            segment = mSegments.pop();
        } catch (EmptyStackException e) {
            e.printStackTrace();
        }
        return segment;
    }

    public synchronized String pop(String segment) {
        String poppedSegment = null;
        if (!mSegments.empty()) {
            // Stack.search gives the 1-based distance from the top using equals, or -1 when
            // absent, so the loop pops the match and everything above it: in [A, B, C],
            // search("B") is 2 and removes C then B. Unlike push, this match is case-sensitive.
            int position = mSegments.search(segment);
            if (position >= 0) {
                for (int i = 0; i < position; i++) {
                    pop();
                }
            }
        }
        return poppedSegment;
    }

    public void onStart(Class<?> clazz) {
        onStart(clazz, true);
    }

    public synchronized void onStart(Class<?> clazz, boolean tracking) {
        // if analytics are suspended then do nothing
        if (isSuspended()) {
            return;
        }

        // Classes without the annotation, or with noTracking set, leave the stack untouched.
        AnalyticsTrackerInfo info = clazz.getAnnotation(AnalyticsTrackerInfo.class);
        if (info == null) {
            return;
        }

        // don't track this activity if the annotation is explicitly set
        if (info.noTracking()) {
            return;
        }

        Log.v("" + SystemUtils.getClazz(this).getSimpleName(), ">>> Analytics: onStart() " + clazz.getSimpleName());

        String segment = info.screenName();
        push(segment, tracking);
    }

    public void onStop(Class<?> clazz) {
        // if analytics are suspended then do nothing
        if (isSuspended()) {
            return;
        }

        AnalyticsTrackerInfo info = clazz.getAnnotation(AnalyticsTrackerInfo.class);
        if (info == null) {
            return;
        }

        // don't track this activity if the annotation is explicitly set
        if (info.noTracking()) {
            return;
        }

        Log.v("" + SystemUtils.getClazz(this).getSimpleName(), "<<< Analytics: onStop() " + clazz.getSimpleName());

        String segment = info.screenName();
        // Unwinds down to and including this screen, so any screens pushed after it are dropped
        // too.
        pop(segment);
    }

    public synchronized void suspendTracking() {
        mTrackingRef++;
    }

    /**
     * Each suspendTracking needs a matching resume: two suspends followed by one resume stay
     * suspended, and extra resumes clamp at zero instead of going negative.
     */
    public synchronized void resumeTracking() {
        mTrackingRef--;
        if (mTrackingRef < 0) {
            mTrackingRef = 0;
        }
    }

    public boolean isSuspended() {
        return mTrackingRef > 0;
    }

    public boolean exists(String segment) {
        return mSegments != null && !mSegments.isEmpty() && mSegments.search(segment) >= 0;
    }

    public boolean isTracked(String segment) {
        // Reports true while suspended, so callers treat every segment as already tracked in that
        // state.
        return isSuspended() || (mSegments != null && !mSegments.isEmpty() && mSegments.search(segment) >= 0);
    }

    /**
     * True while suspended, or when the annotation sets noTracking; false on an empty or null
     * stack or an unannotated class; otherwise whether its screenName is on the stack.
     */
    public boolean isTracked(Class<?> clazz) {
        boolean isTracked = true;
        if (!isSuspended()) {
            if (mSegments != null && !mSegments.isEmpty()) {
                if (hasAnalyticsTrackerInfo(clazz)) {
                    AnalyticsTrackerInfo info = clazz.getAnnotation(AnalyticsTrackerInfo.class);
                    if (!info.noTracking()) {
                        String segment = info.screenName();
                        isTracked = isTracked(segment);
                    }
                } else {
                    isTracked = false;
                }
            } else {
                isTracked = false;
            }
        }
        return isTracked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the segments are written; a restored instance starts with mTrackingRef at zero.
        dest.writeSerializable(mSegments);
    }

    public static boolean hasAnalyticsTrackerInfo(AnnotatedElement e) {
        AnalyticsTrackerInfo info = e.getAnnotation(AnalyticsTrackerInfo.class);
        return info != null;
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new AnalyticsTrackerHelper(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new AnalyticsTrackerHelper[size];
        }
    };

    public AnalyticsTrackerHelper(Parcel in) {
        // The unchecked cast relies on writeToParcel having written a Stack of strings.
        mSegments = (Stack<String>) in.readSerializable();
    }
}

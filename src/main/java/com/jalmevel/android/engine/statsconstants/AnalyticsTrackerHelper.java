/*
 * Keeps a stack of screen-name segments that forms the current analytics path. A screen's name is
 * pushed when the screen starts, and the stack is unwound back to it when the screen stops.
 * onStart and onStop read the AnalyticsTrackerInfo annotation on the given class, skip classes
 * marked noTracking, and feed push and pop(String). push can send the joined path to
 * TNAnalytics.trackScreen. A counter suspends all of this: while it is above zero, onStart and
 * onStop do nothing and isTracked reports true.
 */
package com.jalmevel.android.engine.statsconstants;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.jalmevel.android.utils.SystemUtils;
import com.jalmevel.android.utils.TNLog;

import java.lang.reflect.AnnotatedElement;
import java.util.EmptyStackException;
import java.util.Enumeration;
import java.util.Stack;

public class AnalyticsTrackerHelper implements android.os.Parcelable {

	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public AnalyticsTrackerHelper createFromParcel(Parcel in) {
			return new AnalyticsTrackerHelper(in);
		}

		public AnalyticsTrackerHelper[] newArray(int size) {
			return new AnalyticsTrackerHelper[size];
		}
	};

	Stack<String> mSegments = new Stack<String>();
	int mTrackingRef = 0;

	public AnalyticsTrackerHelper(Parcel in) {
		// Only the stack comes back from the Parcel, so mTrackingRef restarts at 0 and any earlier
		// suspension is lost.
		mSegments = (Stack<String>) in.readSerializable();
	}
	
	public AnalyticsTrackerHelper(String rootPoint) {
		// A null or empty root leaves the stack empty, so getCurrentPath returns "/".
		if(!TextUtils.isEmpty(rootPoint)) {
			mSegments.push(rootPoint);
		}
	}

	public synchronized void clear() {
		mSegments.clear();
	}

	/**
	 * Each segment is followed by a slash, e.g. ["card", "pc"] gives "/card/pc/".
	 */
	public String getCurrentPath() {
		String res = "/";

		if (mSegments.size() > 0) {
			Enumeration<String> values = mSegments.elements();
			while (values.hasMoreElements()) {
				String value = values.nextElement();
				res += value + "/";
			}
		}
		return res;
	}

	public boolean push(String newPath) {
		return push(newPath, false);
	}

	/**
	 * The duplicate check ignores case. Example: with ["card"], push("pc", true) tracks "/card/pc"
	 * and returns true. With ["card", "pc"], push("PC", true) pushes nothing, returns false and
	 * tracks "/card/pc/" with a trailing slash.
	 */
	public synchronized boolean push(String newPath, boolean trackNow) {
			boolean res = true;
			String resPush = "/";

			if (mSegments.size() > 0) {
				Enumeration<String> values = mSegments.elements();
				while (values.hasMoreElements()) {
					String value = values.nextElement();
					resPush += value + "/";

					if (value.equalsIgnoreCase(newPath)) {
						res = false;
					}
				}
			}

			// Only add the segment if it is not on the stack yet
			if (res) {
				resPush += newPath;
				mSegments.push(newPath);
			}

			if (trackNow) {
				TNAnalytics.trackScreen(resPush);
			}
			return res;
	}
	
	
	/**
	 * An empty stack prints the stack trace and returns null instead of throwing.
	 */
	public String pop() {
		try {
			return mSegments.pop();
		} catch (EmptyStackException ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Stack.search returns the 1-based distance from the top, so popping that many times removes
	 * path and every segment above it. E.g. [card, pc, preview] with pop("pc") gives search 2,
	 * which pops preview and then pc. When path is absent, search gives -1 and nothing is popped.
	 * res is never assigned, so the result is null.
	 */
	public synchronized String pop(String path) {
		String res = null;
		int index = 0;

		if (!mSegments.empty()) {
			// search matches with equals, so it is case-sensitive, unlike the equalsIgnoreCase
			// check in push.
			index = mSegments.search(path);
			if (index >= 0) {
				for (int i = 0; i < index; i++) {
					pop();
				}
			}
		}

		return res;
	}
	
	public void onStart(Class<?> clazz) {
		onStart(clazz, true);
	}

	public synchronized void onStart(Class<?> clazz, boolean trackNow) {

		if (!isSuspended()) {
			// A segment is pushed only when the class carries the annotation and noTracking is
			// false.
			AnalyticsTrackerInfo annotation = clazz
					.getAnnotation(AnalyticsTrackerInfo.class);
			if (annotation != null) {
				boolean disableTracking = annotation.noTracking();
				if (!disableTracking) {
					TNLog.v(SystemUtils.getClazz(this).getSimpleName(),
							String.format(">>> Analytics: onStart() %s", clazz.getSimpleName()));

					String path = annotation.screenName();
					push(path, trackNow);
				}
			}
		}
	}

	public void onStop(Class<?> clazz) {
		if (!isSuspended()) {
			AnalyticsTrackerInfo annotation = clazz
					.getAnnotation(AnalyticsTrackerInfo.class);
			if (annotation != null) {
				boolean disableTracking = annotation.noTracking();
				if (!disableTracking) {
					TNLog.v(SystemUtils.getClazz(this).getSimpleName(),
							String.format("<<< Analytics: onStop() %s", clazz.getSimpleName()));
					
					String path = annotation.screenName();
					pop(path);
				}
			}
		}
	}

	/**
	 * Calls nest: two suspends need two resumes before tracking runs again.
	 */
	public synchronized void suspendTracking() {
		mTrackingRef++;
	}

	public synchronized void resumeTracking() {
		mTrackingRef--;
		// An unmatched resume clamps the count at zero, so it cannot cancel a later suspend.
		if (mTrackingRef < 0) {
			mTrackingRef = 0;
		}
	}

	public boolean isSuspended() {
		return mTrackingRef > 0;
	}

	public boolean exists(String path) {
		// Search the item in the stack (stacks are index from 1 not 0)
		return (mSegments != null && !mSegments.isEmpty() && mSegments.search(path) >= 0);
	}

	public boolean isTracked(String path) {
		 // While tracking is suspended every path counts as tracked.
		 return isSuspended() || (mSegments != null && !mSegments.isEmpty() && mSegments.search(path) >= 0);
	}

	/**
	 * Check if a given component is tracked in Google Analytics.
	 * 
	 * @param clazz
	 * @return true if the given annotation has been announced before
	 */
	public boolean isTracked(Class<?> clazz) {
		// Results: suspended gives true; an empty stack gives false; a missing annotation gives
		// false; noTracking gives true by falling through; otherwise the screenName lookup
		// decides.
		if (!isSuspended()) {
			//Check path
			if(mSegments == null || mSegments.isEmpty()) {
				return false;
			}
			
			AnalyticsTrackerInfo annotation = clazz
					.getAnnotation(AnalyticsTrackerInfo.class);
			if (annotation == null) {
				return false;
			} else {
				boolean disableTracking = annotation.noTracking();
				if (!disableTracking) {
					String path = annotation.screenName();
					return isTracked(path);
				}
			}
		}
		return true;
	}

	/**
	 * Only checks that the annotation is present; noTracking is not looked at.
	 */
	public static boolean hasAnalyticsTrackerInfo(AnnotatedElement clazz) {
		// Check if annotations are present
		return (clazz.getAnnotation(AnalyticsTrackerInfo.class) != null);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Only mSegments is written, matching the Parcel constructor, which reads one
		// Serializable.
		out.writeSerializable(mSegments);
	}

}

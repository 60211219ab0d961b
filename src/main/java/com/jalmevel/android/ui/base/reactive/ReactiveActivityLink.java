/*
 * Read-only view of an activity's events, as returned by ReactiveActivity.getLink, with one
 * Flowable for each kind of event.
 */
package com.jalmevel.android.ui.base.reactive;

import io.reactivex.Flowable;

public interface ReactiveActivityLink {
	Flowable<ActivityResult> activityResults();
	Flowable<ActivityLifecycle> lifecycle();
	Flowable<PermissionResult> permissionResults();
	Flowable<Integer> back();
	Flowable<KeyboardState> keyboardState();
}

/*
 * Lifecycle events that ReactiveActivity pushes through its lifecycle relay.
 */
package com.jalmevel.android.ui.base.reactive;

public enum ActivityLifecycle {
	Enter,
	Create,
	Start,
	Resume,
	Pause,
	Stop,
	Destroy,
	Exit,
}

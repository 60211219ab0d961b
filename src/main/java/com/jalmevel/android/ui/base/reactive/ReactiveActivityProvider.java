/*
 * Gives callers a ReactiveActivityLink through which they can subscribe to activity events.
 */
package com.jalmevel.android.ui.base.reactive;

public interface ReactiveActivityProvider {
	ReactiveActivityLink getActivityLink();
}

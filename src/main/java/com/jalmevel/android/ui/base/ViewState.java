/*
 * Declares one operation, apply, that acts on a view of type V.
 */
package com.jalmevel.android.ui.base;

public interface ViewState<V> {
	void apply(V view);
}

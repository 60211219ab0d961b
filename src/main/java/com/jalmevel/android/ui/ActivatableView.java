/*
 * Declares paired activate and deactivate calls for a switchable view.
 */
package com.jalmevel.android.ui;

public interface ActivatableView {
	public void activate();

	public void deactivate();
}

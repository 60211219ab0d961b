/*
 * Declares the single method through which a view group exposes its ViewRevealManager.
 */
package com.jalmevel.android.views.animations.circularreveal;

public interface RevealViewGroup {
	public ViewRevealManager getViewRevealManager();
}

/*
 * Base flow fragment with a navigation-button listener slot and a translation helper.
 */
package com.jalmevel.android.ui.fragments;

import com.jalmevel.android.ApplicationController;

import dagger.android.support.DaggerFragment;

public class TNBaseFlowFragment extends DaggerFragment {

	public OnNavButtonClickedListener onNavButtonClickedListener;

	public String translate(String key) {
		// Goes through the static ApplicationController instance, which must already be set.
		return ApplicationController.instance.getTranslationManagerObject().translate(key);
	}

	public interface OnNavButtonClickedListener {
		void onNavButtonClicked();
	}
}

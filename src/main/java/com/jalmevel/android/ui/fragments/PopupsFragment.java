package com.jalmevel.android.ui.fragments;

import android.widget.PopupWindow;

import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.ui.popups.TrianglePopup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@AnalyticsTrackerInfo(noTracking = true)
public abstract class PopupsFragment extends ActionBarButtonFragment {
	
	/**
	 * Weak references, so this list does not keep popups alive.
	 */
	private List<WeakReference<PopupWindow>> mPopups = new ArrayList<WeakReference<PopupWindow>>();
	
	protected void addPopup(PopupWindow popup) {
		mPopups.add(new WeakReference<PopupWindow>(popup));
	}
	
	@Override
	public void onPause() {
		// Every pause dismisses all tracked popups.
		super.onPause();
		
		dismissPopups();
	}
	
	public void dismissPopups() {
		dismissPopups(false, false);
	}
	
	/**
	 * With forKeyboard, TrianglePopups shown above the keyboard are left open; immediate only
	 * affects TrianglePopups.
	 */
	public void dismissPopups(boolean immediate, boolean forKeyboard) {
		boolean force = !forKeyboard;
		List<WeakReference<PopupWindow>> kept = new ArrayList<WeakReference<PopupWindow>>();
		
		for (WeakReference<PopupWindow> ref : mPopups) {
			if (ref != null) {
				PopupWindow popup = ref.get();
				
				if (popup != null) {
					if (popup.isShowing()) {
						if (popup instanceof TrianglePopup) {
							TrianglePopup trianglePopup = (TrianglePopup) popup;
							
							// see if this is a keyboard only dismiss call and if it is then check the "aboveKeyboard" flag of the popup 
							if (!force && trianglePopup.getShownAboveKeyboard()) {
								kept.add(ref);
								continue;
							}
							
							trianglePopup.dismiss(immediate);
						} else {
							popup.dismiss();
						}
					}
				}
			}
		}
		
		// Popups skipped above the keyboard stay tracked so a later dismiss still reaches them.
		mPopups.clear();
		mPopups.addAll(kept);
	}
	
	/** For subclasses to actually show the required popups */
	public abstract void showPopups();
}

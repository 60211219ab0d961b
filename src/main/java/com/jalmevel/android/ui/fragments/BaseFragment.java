/*
 * Base fragment for the app's screens that ties the fragment lifecycle to three pieces of shared
 * behaviour. The first is an optional title bar that wraps the content view. The second is a
 * frozen snapshot of the view, shown as its background while paused. The third is the action bar
 * state, captured in onStart and put back in onStop and onDetach. onPause and onResume work as a
 * pair through mCacheAsBackground and mPreviousBackground: the first swaps in a bitmap and hides
 * the children of a BackgroundCacheLayout, and the second undoes both. Analytics tracking is
 * started in onStart and stopped in onStop, and fragments with no tracking info get a warning
 * toast.
 */
package com.jalmevel.android.ui.fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.ActionBar;
import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerHelper;
import com.jalmevel.android.ui.GenericTitle;
import com.jalmevel.android.ui.TNActivity;
import com.jalmevel.android.ui.views.BackgroundCacheLayout;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.SystemUtils;
import com.jalmevel.android.utils.TNLog;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;
import org.holoeverywhere.app.Fragment;

public class BaseFragment extends Fragment {
	
	private static final boolean EXTENSIVE_LOGGING = false;
	
	/**
	 * Snapshot of the action bar's display options, title and subtitle, so that changes a fragment
	 * makes while it is visible can be undone.
	 */
	static class ActionBarState {
		int displayOptions;
		CharSequence title;
		CharSequence subtitle;
		
		void save(ActionBar abar) {
			displayOptions = abar.getDisplayOptions();
			title = abar.getTitle();
			subtitle = abar.getSubtitle();
		}
		
		void restore(ActionBar abar) {
			abar.setDisplayOptions(displayOptions);
			abar.setTitle(title);
			abar.setSubtitle(subtitle);
		}
	}
	
	/**
	 * Set by the host through setDrawCachedStateWhenPausing; only when true does onPause replace
	 * the view's background with a bitmap of its current look.
	 */
	private boolean mDrawingCacheOnPause = false;
	/**
	 * True between an onPause that installed the snapshot and the onResume that removes it;
	 * onResume acts only when it is set.
	 */
	private boolean mCacheAsBackground = false;
	/**
	 * The view's own background from before the snapshot, kept so onResume can put it back.
	 */
	private Drawable mPreviousBackground = null;
	private ActionBarState mSavedActionBarState;
	
	private boolean mHasGenericTitle = false;
	/**
	 * mTitle and mTitleRes are remembered even when no view exists yet, so wrapTitle can apply
	 * them later; a mTitleRes of 0 means no resource title was set.
	 */
	private CharSequence mTitle = null;
	private int mTitleRes = 0;
	
	public void setDrawCachedStateWhenPausing(boolean drawCache) {
		mDrawingCacheOnPause = drawCache;
	}
	
	/**
	 * Allows for declaring that a fragment wishes to define its own subtitle
	 */
	public boolean hasTitle() { return mHasGenericTitle; }
	public void setHasTitle(boolean hasTitle) {
		mHasGenericTitle = hasTitle;
	}
	
	/**
	 * sets the content of the actionbarSubtitle
	 * NOTE: must have called setHasTitle(true) before using
	 */
	public void setTitle(CharSequence text) {
		// The value is stored first so a later wrapTitle still applies it; the live view is only
		// updated when the generic title is enabled.
		mTitle = text;
		
		if (mHasGenericTitle) {
			GenericTitle.setTitle(getView(), mTitle);
		}
	}
	
	/**
	 * sets the content of the actionbarSubtitle
	 * NOTE: must have called setHasTitle(true) before using
	 */
	public void setTitle(int resId) {
		mTitleRes = resId;
		
		if (mHasGenericTitle) {
			GenericTitle.setTitle(getView(), mTitleRes);
		}
	}
	
	/**
	 * To be used within onCreateView Replaces a call to return inflater.inflate(...); with return wrapTitle(vg)
	 * 
	 * NOTE: returned view is a wrapper for supplied view with a GenericTitle for ActionBarSubtitle
	 */
	protected View wrapTitle(View v) {
		// Without setHasTitle(true) the view is returned unwrapped. When both kinds of title were
		// set, the text title wins over the resource one.
		View view = v;
		if (mHasGenericTitle) {
			view = GenericTitle.wrapView(v);
			
			if (mTitle != null) {
				GenericTitle.setTitle(view, mTitle);
			} else if (mTitleRes != 0) {
				GenericTitle.setTitle(view, mTitleRes);
			}
		}
		return view;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// compulsory analytics tracking tie-ins
		if (!AnalyticsTrackerHelper.hasAnalyticsTrackerInfo(SystemUtils.getClazz(this))) {
			// Only a warning toast is shown here; creation still goes ahead when the annotation is
			// missing.
			TNLog.toast(getActivity().getApplicationContext(), "FRAGMENT HAS NO TRACKING ANOTATION:\n" + SystemUtils.getClazz(this).getSimpleName());
		}
	}
	
	/**
	 * Walks down from the view through containers that each hold exactly one child, and stops at
	 * the first BackgroundCacheLayout it finds. For example, a FrameLayout with one child
	 * BackgroundCacheLayout returns that child, but a container with two children ends the walk
	 * and yields null.
	 */
	BackgroundCacheLayout getBackgroundCacheLayout(View view) {
		View current = view;
		BackgroundCacheLayout cacheRef = null;
		
		while (current != null) {
			if (current instanceof BackgroundCacheLayout) {
				cacheRef = (BackgroundCacheLayout)current;
				break;
			} else if (current instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup)current;
				if (vg.getChildCount() != 1) {
					break;
				} else {
					current = vg.getChildAt(0);
				}
			} else {
				break;
			}
		}
		return cacheRef;
	}
	
	@Override
	public void onResume() {
		// Undoes the snapshot from onPause: it puts back the saved background, clears both fields
		// so a second resume does nothing, and lets the cache layout draw its children again.
		if(mCacheAsBackground) {
			View view = getView();
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
				view.setBackgroundDrawable(mPreviousBackground);
			} else {
				view.setBackground(mPreviousBackground);
			}
			mPreviousBackground = null;
			mCacheAsBackground = false;
			
			BackgroundCacheLayout backgroundCacheFrameLayout = getBackgroundCacheLayout(view);
			
			if (backgroundCacheFrameLayout != null) {
				backgroundCacheFrameLayout.setDrawChildren(true);
			}
		}
		
		// The options menu is invalidated after super.onResume, so that the resumed fragment can
		// add its menu items again.
		super.onResume();
		
		if(getSupportActivity() != null) {
			getSupportActivity().supportInvalidateOptionsMenu();
		}
		
		// compulsory analytics event tracking
		if (!getAnalyticsTrackerHelper().isTracked(SystemUtils.getClazz(this)) && getParentFragment() == null) {
			// Nested fragments are exempt, because the check only runs when there is no parent
			// fragment.
			String debugMessage = "NOT TRACKED: " + SystemUtils.getClazz(this).getSimpleName();
			TNLog.toast(getActivity().getApplicationContext(), debugMessage);
		}
	}
	
	
	/**
	 * Does nothing when the fragment is detached, because getAnalyticsTrackerHelper then returns
	 * null.
	 */
	protected void startTrackingFragment() {
		// compulsory analytics event tracking
		AnalyticsTrackerHelper analyticsTrackerHelper = getAnalyticsTrackerHelper();
		if (analyticsTrackerHelper != null) {
			analyticsTrackerHelper.onStart(SystemUtils.getClazz(this));
		}
	}
	
	protected void stopTrackingFragment() {
		// compulsory analytics event tracking
		AnalyticsTrackerHelper analyticsTrackerHelper = getAnalyticsTrackerHelper();
		if (analyticsTrackerHelper != null) {
			analyticsTrackerHelper.onStop(SystemUtils.getClazz(this));
		}
	}	
	
	
	@Override
	public void onPause() {	
		// Records the previous background, renders the view into a bitmap and sets that bitmap as
		// the background. It then stops the cache layout from drawing its children, so the frozen
		// image stays on screen while the fragment is paused.
		if (mDrawingCacheOnPause) {
			View v = getView();
			
			mPreviousBackground = v.getBackground();
			
			Bitmap bitmap = v.getDrawingCache(false);
			// With no drawing cache, render into a bitmap sized to the view's width and height,
			// e.g. width 300 gives 300 pixels wide; this is skipped unless both are positive.
			if(bitmap == null && (v.getWidth() > 0) 
								&& (v.getHeight() > 0)) {
				bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
				Canvas cv = new Canvas(bitmap);
				v.draw(cv);	
			}
			
			BackgroundCacheLayout backgroundCacheLayout = getBackgroundCacheLayout(v);
			if (backgroundCacheLayout != null) {
				backgroundCacheLayout.setDrawChildren(false);
			}
			
			// The invalidate that follows forces a redraw, so the snapshot shows at once.
			v.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
			v.invalidate();
			
			mCacheAsBackground = true;
		}	
		super.onPause();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			// The state is captured after super.onStart, before the subclass changes the action
			// bar; a new snapshot is taken on every start.
			mSavedActionBarState = new ActionBarState();
			mSavedActionBarState.save(actionBar);
		}
		
		startTrackingFragment();
	}
	
	@Override
	public void onStop() {
		
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null && mSavedActionBarState != null) {
			// The restore is posted to the main thread through RunOn instead of being applied
			// inline here.
			RunOn.mainThread(new Runnable() {
				
				@Override
				public void run() {
					mSavedActionBarState.restore(actionBar);
				}
			});
		}
		
		stopTrackingFragment();
		
		super.onStop();
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	
	@Override
	public void onDetach() {
		// Restores the saved action bar state once more on detach, so the bar is put back even if
		// the posted restore from onStop never ran.
		final ActionBar actionBar = getSupportActionBar();
		if(actionBar != null && mSavedActionBarState != null) {
			mSavedActionBarState.restore(actionBar);
		}
		
		super.onDetach();
	}
	
	/**
	 * @return The arguments used to initialise this fragment, never null.
	 * @throws IllegalArgumentException If no arguments were set.
	 */
	protected Bundle getArgumentsOrThrow() {
		final Bundle args = getArguments();
		if(args == null) {
			throw new IllegalArgumentException("No arguments provided, use the newInstance() method to create this fragment!");
		}
		return args;
	}

	/**
	 * Throws IllegalArgumentException when the fragment has no activity or when the host is not a
	 * TNActivity; otherwise it returns that activity's engine.
	 */
	protected TNEngine getEngine() {
		Activity activity = getSupportActivity();
		if (activity == null) {
			throw new IllegalArgumentException("getEngine(): Activity is null!");
		}

		if (!(activity instanceof TNActivity)) {
			throw new IllegalArgumentException("getEngine(): Parent Activity is not TNActivity!");
		}

		// do this only after checking it is not null
		return ((TNActivity)activity).getEngine();
	}
	
	protected void invalidateOptionsMenu() {
		Activity activity = getSupportActivity();
		if(activity != null) {
			activity.supportInvalidateOptionsMenu();
		}
	}
	
	/**
	 * Finds the first object that implements cls, in this order: target fragment, then parent
	 * fragment, then activity. For example, if both the target and the activity implement it, the
	 * target is returned. Returns null when none of them match.
	 */
	public static <T> T getListener(Class<T> cls, android.support.v4.app.Fragment fragment) {
		final FragmentActivity activity = fragment.getActivity();
		final android.support.v4.app.Fragment parent = fragment.getParentFragment();
		final android.support.v4.app.Fragment target = fragment.getTargetFragment();
		
		if(target != null && cls.isAssignableFrom(SystemUtils.getClazz(target))) {
			return cls.cast(target);
		}
		
		if (parent != null && cls.isAssignableFrom(SystemUtils.getClazz(parent))) {
			return cls.cast(parent);
		}
		
		if(activity != null && cls.isAssignableFrom(activity.getClass())) {
			return cls.cast(activity);
		}
		return null;
	}
	
	public AnalyticsTrackerHelper getAnalyticsTrackerHelper() {
		// Returns null when detached; a host of any other type than TNActivity makes this cast
		// throw ClassCastException.
		final TNActivity activity = (TNActivity) getSupportActivity();
		return activity != null ? activity.getAnalyticsTrackerHelper() : null;
	}
	

	public boolean isInvalidFragment() {
		// True if any one of these holds: the activity is dead, the fragment is detached, it is
		// being removed, or it is not added.
		return TNActivity.isActivityDead(getSupportActivity()) || isDetached() || isRemoving() || !isAdded();
	}
}

/*
 * Base class for the home screen fragments. It binds the attaching activity as the listener for
 * card-button presses, loads a shake animation on attach, and runs an action bar helper whose top
 * button reports a launch type. Subclasses build the view, use the shared front/back fields and
 * mOnClickListener, call shake from onResume, and override reset to restore their card. The
 * activity must implement HomeFragmentListener, or attaching fails.
 */
package com.jalmevel.android.ui.fragments.home;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.jalmevel.android.R;
import com.jalmevel.android.ui.fragments.ActionBarButton;
import com.jalmevel.android.ui.fragments.BaseFragment;

import org.holoeverywhere.app.Activity;

public abstract class HomeFragment extends BaseFragment {

	/**
	 * Card flip state for subclasses: true while the front face is the visible one.
	 */
	protected boolean mShowingFront = true;
	
	protected View mFrontLayout;
	protected View mBackLayout;
	
	protected HomeFragmentListener listener;

	private Animation mShake;

    public interface HomeFragmentListener {
		void onCardButtonPressed(int cardType);
	}

    protected View.OnClickListener mOnClickListener;
    
    /**
     * mActionbarHelper is declared further down, but as a field initializer it is built before
     * this constructor body runs, so the calls below can use it.
     */
    public HomeFragment() {
        super();

        setHasOptionsMenu(false);
        mActionbarHelper.setHasTopButton(false);
        mActionbarHelper.setTopMenuItemId(R.id.menu_start);
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	public void setListener(HomeFragmentListener bListener) {
		listener = bListener;
	}

	@Override
	public void onAttach(Activity activity) {
		// The check runs before super.onAttach, so an activity that does not implement the
		// interface fails with a ClassCastException that names its class.
		if (!(activity instanceof HomeFragmentListener)) {
            throw new ClassCastException(activity.getLocalClassName() + " must implement Listener");
        }

        // This overwrites any listener set earlier through setListener.
        this.setListener((HomeFragmentListener) activity);
		super.onAttach(activity);

		// The animation loads only when an application context exists. Otherwise mShake stays null
		// and shake does nothing.
		if (activity.getApplicationContext() != null) {
			mShake = AnimationUtils.loadAnimation(activity, R.anim.shake);
		}
	}

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.start, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // The top item id is set again on every prepare, before the helper updates the menu.
        mActionbarHelper.setTopMenuItemId(R.id.menu_start);
        mActionbarHelper.onPrepareOptionsMenu(getSupportActionBar(), org.holoeverywhere.LayoutInflater.from(getLayoutInflater()), menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The helper sees the item first. The default handling runs only when the helper does not
        // consume it.
        return (mActionbarHelper.onOptionsItemSelected(item) || super.onOptionsItemSelected(item));
    }

    private ActionBarButton mActionbarHelper = new ActionBarButton(this) {

        // This is evaluated once, after the ActionBarButton constructor has run. It is 0 for a
        // NormalHomeFragment and 1 for any other subclass, matching the types their send buttons
        // report.
        int mLaunchType = (mFragment instanceof NormalHomeFragment) ? 0 : 1;

        @Override
        public void onTopActionBarButtonClicked() {
            // There is no null check here, so this relies on onAttach or setListener having set
            // listener.
            listener.onCardButtonPressed(mLaunchType);
        }
    };

	public void reset() {
		// Nothing to do in generic home fragment
	}
	
	/**
	 * This needs the fragment's view to exist, so it belongs in onResume or later. An id that is
	 * not in the view is ignored. The animation starts 500 ms after the call, posted on the
	 * container.
	 */
	public void shake(int id) {
		if (mShake != null) {
			final View container = (View) this.getView().findViewById(id);
			if (container != null) {

				container.postDelayed(new Runnable() {
					@Override
					public void run() {
						container.startAnimation(mShake);
					}

				}, 500);
			}
		}
	}
}

/*
 * Base activity for the postbox screen. On each start it registers with the engine, asks on a task
 * thread whether the postbox is empty, and then puts either the empty-state fragment or the list
 * fragment into the same container; it unregisters on stop. Engine events of type 1 that carry an
 * order history reach orderHistoryEventHandler 200 ms later on the main thread; the hook does
 * nothing here. A tagged progress dialog can be shown or hidden, and sign-in completion shows it.
 */
package com.jalmevel.android.ui;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.actionbarsherlock.app.ActionBar;
import com.jalmevel.android.R;
import com.jalmevel.android.engine.TNEngineListener;
import com.jalmevel.android.engine.TNEvent;
import com.jalmevel.android.engine.TNNotificationService;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerHelper;
import com.jalmevel.android.objecttypes.TNSOrderHistory;
import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.TNSResponse;
import com.jalmevel.android.ui.fragments.dialogs.ProgressDialogFragment;
import com.jalmevel.android.ui.fragments.postbox.PostboxEmptyFragment;
import com.jalmevel.android.ui.fragments.postbox.PostboxListFragment;
import com.jalmevel.android.ui.fragments.signin.SignInFragment;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.SystemUtils;
import com.jalmevel.android.utils.TNLog;

public class PostboxBaseActivity extends NavigationListActivity implements TNSRequest.ResponseListener, TNEngineListener, SignInFragment.SignInListener,
		PostboxListFragment.PostboxListListener {

	/**
	 * These tags let restored fragments be found after recreation, so duplicates are not added.
	 */
	protected static final String LIST_FRAGMENT_TAG = PostboxBaseActivity.class.getSimpleName() + ".ListFragment";
	protected static final String EMPTY_FRAGMENT_TAG = PostboxBaseActivity.class.getSimpleName() + ".EmptyFragment";

	private static final String FRAGMENT_TAG_PROGRESS = PostboxBaseActivity.class.getSimpleName() + ".FRAGMENT_TAG_PROGRESS";

	protected PostboxEmptyFragment emptyFragment;
	protected PostboxListFragment listFragment;

	/**
	 * The make-card button selects the first navigation item, but only when the action bar has
	 * any.
	 */
	protected PostboxEmptyFragment.PostboxEmptyListener emptyListener = new PostboxEmptyFragment.PostboxEmptyListener() {
		@Override
		public void onMakeCardButtonClicked(View v) {
			final ActionBar abar = getSupportActionBar();
			if (abar != null && abar.getNavigationItemCount() > 0) {
				abar.setSelectedNavigationItem(0);
			}
		}
	};
	/**
	 * Created with no Looper argument, so it binds to the constructing thread's Looper, the main
	 * thread, and posted runnables may touch views.
	 */
	protected Handler mHandler = new Handler();

	/**
	 * Written on the task thread and read in onPostExecute; it starts true.
	 */
	boolean mEmptyPostbox = true;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setNavigationList(R.array.action_bar_navigation_list);

		TNNotificationService.sendAnyCardsAndNotifyResult(getApplicationContext(), 7);

		setAnalyticsTrackerHelper(new AnalyticsTrackerHelper("postbox"));
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Listening is tied to onStart and onStop, so events only arrive while the activity is
		// started.
		engine.registerListener(this);
		// Runs on every start, so returning to the screen re-checks emptiness and may swap
		// fragments.
		addFragments();
		getAnalyticsTrackerHelper().push("postbox");
	}

	void addFragments() {

		RunOn.taskThread(new Runnable() {
			@Override
			public void run() {
				// The engine query runs off the main thread; only the result flag crosses back.
				mEmptyPostbox = engine.isPostboxEmpty();
			}

		}, new RunOn.TaskListener() {
			@Override
			public void onPostExecute() {
				// isChangingConfigurations needs Honeycomb, so older devices check isFinishing
				// instead. Either way, no fragment transaction is started while the activity is
				// going away or being recreated.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB ? !isFinishing() : !isChangingConfigurations()) {
					if (mEmptyPostbox) {
						setEmptyFragment();
					}
					else {
						setListFragment();
					}
				}
			}
		});
	}

	@Override
	protected void onStop() {
		super.onStop();
		engine.unRegisterListener(this);
	}

	@Override
	public void onSignInDone() {
		showProgressDialog(true);
	}

	@Override
	public void onSignInCancelled() {
	}

	protected void orderHistoryEventHandler(TNSOrderHistory historyObj) {

	}

	@Override
	public void event(final TNEvent event) {
		// A null event, a null payload, any other type or any other payload class is ignored.
		if (event == null) {
			return;
		}
		else {
			final Object eventObj = event.getEventObject();
			if (eventObj != null) {
				if (event.getEventType() == 1) {
					if (eventObj instanceof TNSOrderHistory) {
						// The payload is captured as final, and the handler runs it after 200 ms
						// on the main thread.
						mHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								orderHistoryEventHandler((TNSOrderHistory) eventObj);
							}
						}, 200);
					}
				}
			}
		}
	}

	@Override
	public void onGotResponse(final TNSResponse response) {
		TNLog.d("OnGotResponse()");
	}

	protected PostboxListFragment getPostboxListFragment() {
		return (PostboxListFragment) getSupportFragmentManager().findFragmentByTag(LIST_FRAGMENT_TAG);
	}

	protected PostboxEmptyFragment getPostboxEmptyFragment() {
		return (PostboxEmptyFragment) getSupportFragmentManager().findFragmentByTag(EMPTY_FRAGMENT_TAG);
	}

	/**
	 * In multi-pane layouts this also hides the container.
	 */
	protected void removeListFragment() {
		if (listFragment != null) {
			getSupportFragmentManager().beginTransaction().remove(listFragment).commit();
			listFragment = null;
			showListContainer(false);
		}
	}

	/**
	 * Does nothing once the activity is dead. It reuses a tagged list fragment if present, and
	 * only otherwise creates one and commits a replace. An IllegalStateException, which a commit
	 * throws after state is saved, is caught and printed.
	 */
	protected void setListFragment() {
		if (isActivityDead(this)) {
			return;
		}
		removeEmptyFragment();
		try {
			listFragment = getPostboxListFragment();
			if (listFragment == null) {
				listFragment = PostboxListFragment.newInstance(new Bundle());
				final FragmentManager fm = getSupportFragmentManager();
				if (fm != null) {
					fm.beginTransaction().replace(R.id.postbox_list_fragment_container, listFragment, LIST_FRAGMENT_TAG).commit();
				}
			}
			showListContainer(true);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The container is made visible even when no empty fragment existed.
	 */
	protected void removeEmptyFragment() {
		if (emptyFragment != null) {
			getSupportFragmentManager().beginTransaction().remove(emptyFragment).commit();
			emptyFragment = null;
		}
		showListContainer(true);
	}

	/**
	 * Always builds a fresh empty fragment. The old one's listener is cleared first so it no
	 * longer calls back, and the list fragment's removal and the replace go in one transaction.
	 */
	protected void setEmptyFragment() {
		if (isActivityDead(this)) {
			return;
		}
		if (emptyFragment != null) {
			emptyFragment.setListener(null);
		}
		final FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
		if (listFragment != null) {
			trans.remove(listFragment);
			listFragment = null;
		}

		emptyFragment = PostboxEmptyFragment.newInstance(new Bundle(), emptyListener);
		trans.replace(R.id.postbox_list_fragment_container, emptyFragment, EMPTY_FRAGMENT_TAG).commit();
		showListContainer(true);
	}

	@Override
	public void onItemClicked(long id, int position) {
		// Subclasses must override this; the base version throws ClassCastException naming the
		// concrete class.
		throw new ClassCastException(SystemUtils.getClazz(this).getSimpleName() + " must implement " + PostboxListFragment.PostboxListListener.class.getSimpleName());
	}

	@Override
	public void onItemLongClicked(int id, int position) {

	}

	@Override
	public void onRefreshFinished(boolean isPostboxEmpty) {

	}

	/**
	 * Only multi-pane layouts toggle the container; in single-pane it is left as is.
	 */
	protected void showListContainer(boolean show) {
		final boolean isMultiPane = getResources().getBoolean(R.bool.Postbox_Layout_Multipane);
		if (isMultiPane) {
			findViewById(R.id.postbox_list_fragment_container).setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Showing creates a dialog unless a resumed one already exists. Hiding dismisses any existing
	 * one, including one still being added, allowing state loss so it works after state is saved.
	 */
	public void showProgressDialog(final boolean show) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		if (fragmentManager == null) {
			TNLog.w(this, "showProgressDialog: Unable to setup progressdialog fragment");
		}
		else {
			ProgressDialogFragment existingFragment = (ProgressDialogFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG_PROGRESS);
			if (show) {
				if (existingFragment == null || !existingFragment.isResumed()) {

					final ProgressDialogFragment infoDialog = ProgressDialogFragment.newInstance(getString(R.string.Generic_Loading));
					// show commits a transaction, which throws IllegalStateException after state
					// is saved; here that is logged instead of crashing.
					try {
						infoDialog.show(fragmentManager, FRAGMENT_TAG_PROGRESS);
					} catch (IllegalStateException e) {
						TNLog.e(this, "showProgressDialog", e);
					}
				}
			}
			else if (!show) {
				if (existingFragment == null) {
					// Runs pending transactions so a dialog whose show is committed but not yet
					// executed can be found by tag and dismissed.
					fragmentManager.executePendingTransactions();
					existingFragment = (ProgressDialogFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG_PROGRESS);
				}
				if (existingFragment != null) {
					existingFragment.dismissAllowingStateLoss();
				}
			}
		}
	}

}

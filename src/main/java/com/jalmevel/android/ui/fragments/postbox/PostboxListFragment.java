/*
 * Shows the signed-in user's postbox entries in an animated list and keeps the current selection
 * across restarts and reloads. Entries are loaded from the engine on a background task and handed
 * to the adapter. The list is saved in instance state and restored on start. Clicks are forwarded
 * to the hosting PostboxListListener. A reload is triggered by the refresh menu (via an
 * order-history request), by a cards-sent engine event, or by restore() when no data exists.
 * Engine events are received only between onResume and onPause, while the listener is registered.
 */
package com.jalmevel.android.ui.fragments.postbox;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.jalmevel.android.R;
import com.jalmevel.android.engine.TNEngineListener;
import com.jalmevel.android.engine.TNEvent;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.TNPostboxListEntry;
import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.TNSResponse;
import com.jalmevel.android.objecttypes.TNSentCardsResult;
import com.jalmevel.android.ui.SignInActivity;
import com.jalmevel.android.ui.TNActivity;
import com.jalmevel.android.ui.UserPrefs;
import com.jalmevel.android.ui.adapters.PostboxListAdapter;
import com.jalmevel.android.ui.fragments.BaseFragment;
import com.jalmevel.android.ui.fragments.EngineFragment;
import com.jalmevel.android.ui.fragments.dialogs.ProgressDialogFragment;
import com.jalmevel.android.ui.fragments.signin.SignInFragment;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.TNLog;
import com.twotoasters.jazzylistview.JazzyListView;

import java.util.ArrayList;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;

@AnalyticsTrackerInfo(screenName = "postbox")
public class PostboxListFragment extends EngineFragment implements TNEngineListener {

    /**
     * Bundle key for lastSelection in saved instance state.
     */
    private static final String KEY_LAST_SELECTION = "TabletPostboxActivityLastSelection";

    /**
     * Tag used to find the progress dialog again in the child fragment manager, so a shown dialog
     * can be dismissed later or not shown twice.
     */
    private final static String FRAGMENT_TAG_PROGRESS = PostboxListFragment.class.getSimpleName()
            + ".FRAGMENT_TAG_PROGRESS";

    /**
     * Per instance, so a fragment recreated while an older instance's load is in flight still
     * loads its own list. It is cleared only when a load task finishes.
     */
    boolean mLoadingInProgress = false;

    /**
     * Created once in restore() and kept across later onStart calls; setSelectedItem needs it to
     * be non-null.
     */
    private PostboxListAdapter listAdapter;

    /**
     * Entries currently shown; null means nothing has been loaded or restored yet, which makes
     * restore() start a load.
     */
    private ArrayList<TNPostboxListEntry> adapterData;

    private PostboxListListener listener;

    private JazzyListView listView;

    /**
     * Adapter position of the selected row; -1 means no selection.
     */
    private int lastSelection = -1;

    /**
     * Bound to the looper of the thread that constructs the fragment; used only by postOnHandler.
     */
    private Handler handler = new Handler();

    public interface PostboxListListener {
        void onItemLongClicked(int listPosition, int position);

        void onItemClicked(long id, int listPosition);

        void onRefreshFinished(boolean isEmpty);
    }

    public static PostboxListFragment newInstance(int msgTextId,
            String title, String itemLabel, int headerDrawableID) {
        return newInstance(new Bundle());
    }

    public static PostboxListFragment newInstance(Bundle args) {
        PostboxListFragment frag = new PostboxListFragment();
        frag.setArguments(args);
        // Not retained, so a configuration change rebuilds the fragment and relies on
        // onSaveInstanceState/onCreate for its data.
        frag.setRetainInstance(false);
        return frag;
    }

    public PostboxListFragment() {
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Engine events reach event() only while resumed; onPause unregisters to match.
        engine.registerListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        engine.unRegisterListener(this);
    }

    @Override
    public void onDestroy() {
        if (listAdapter != null) {
            // Stops any work the adapter started so it does not outlive the fragment.
            listAdapter.cancelTasks();
        }
        super.onDestroy();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Resolved again on every attach, so the listener always belongs to the current host.
        setListener(BaseFragment.getListener(PostboxListListener.class, this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            adapterData = (ArrayList<TNPostboxListEntry>)
                    savedInstanceState.getSerializable("object");
            // Defaults to 0 if the key is missing, although onSaveInstanceState always writes it.
            lastSelection = savedInstanceState.getInt(KEY_LAST_SELECTION, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.postbox_list_fragment, container,
                false);
        // The list must exist before onStart, because restore() and setSelectedItem use it without
        // a null check.
        listView = (JazzyListView)v.findViewById(android.R.id.list);
        listView.setTransitionEffect(14);
        listView.setShouldOnlyAnimateNewItems(true);
        listView.setVerticalScrollBarEnabled(true);
        listView.setDividerHeight(0);
        listView.setDivider(null);
        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (adapterData != null) {
            // Saved only when loaded, so a fragment recreated before its first load finishes
            // starts a fresh load in restore().
            outState.putSerializable("object", adapterData);
        }
        outState.putInt(KEY_LAST_SELECTION, lastSelection);
    }

    public void setListener(PostboxListListener listener_) {
        listener = listener_;
    }

    @Override
    public void onStart() {
        super.onStart();
        restore();
    }

    public void refreshList(boolean showProgressDialog) {
        // Calls made while a task is running are dropped, so at most one load runs per instance;
        // the flag is cleared in onPostExecute.
        if (!mLoadingInProgress) {
            mLoadingInProgress = true;
            if (showProgressDialog) {
                showProgressDialog(true);
            }
            LoadingPostboxItemsAsyncTask loadingPostboxItemsAsyncTask = new LoadingPostboxItemsAsyncTask();
            loadingPostboxItemsAsyncTask.execute();
        }
    }

    public void refreshList() {
        refreshList(false);
    }

    private void restore() {

        // Reused when the fragment is started again, so an existing adapter keeps its data and
        // tasks.
        if (listAdapter == null) {
            listAdapter = new PostboxListAdapter(getActivity());
        }

        listView.setAdapter(listAdapter);

        // No data yet (first start or unsaved state) triggers a load with a progress dialog;
        // otherwise the saved list and selection are put back without hitting the engine.
        if (adapterData == null) {
            refreshList(true);
        } else {
            listAdapter.setData(adapterData);
            setSelectedItem(lastSelection);
            listAdapter.notifyDataSetChanged();
            listView.setSelection(lastSelection);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView,
                    int position, long id) {

                // The listener check here is separate from the one in notifyItemClick, so clicks
                // are ignored entirely when no host listener is set.
                if (listener != null) {
                    notifyItemClick(id, position);
                }
            }
        });

        // Runs once more after the click listener is set; this covers the load path, where the
        // selection is not applied in the branch above.
        setSelectedItem(lastSelection);
    }

    public void notifyItemClick(long id, int position) {

        // Stored first so the selection survives a save/restore even if the listener changes the
        // UI.
        lastSelection = position;

        setSelectedItem(position);

        if (listener != null) {
            listener.onItemClicked(id, position);
        }

        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reselects lastSelection after the given delay and reports it to the listener as a click with
     * id 0. Nothing happens if there is no selection, no data, or the index is past the end. For
     * example, with 3 entries and lastSelection 3 it returns at once.
     */
    public void tryRestoreItemSelection(long delay) {
        if (lastSelection == -1) {
            return;
        }

        if (adapterData == null) {
            return;
        }

        if (lastSelection >= adapterData.size()) {
            return;
        }

        // The guards are checked only at scheduling time; the runnable uses whatever lastSelection
        // holds when it runs.
        RunOn.mainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                setSelectedItem(lastSelection);

                if (listener != null) {
                    listener.onItemClicked(0, lastSelection);
                }

                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }
            }
        }, delay);
    }

    /**
     * Setup a call to the backend to download the order history from the server
     *
     * @return true if the restore request was posted to the engine
     */
    public boolean startOrderHistoryRequest() {
        boolean restoreRequestOk = false;
        // Returns false without enqueuing when the engine is missing or uninitialised, or the
        // network is down. It also returns false when either the server id or the email is empty.
        if (engine != null && engine.isInitialised() && engine.isNetworkAvailable()) {

            String serverId = UserPrefs.getServerUUID();
            String email = UserPrefs.getEmailAddress();
            if(!TextUtils.isEmpty(serverId) && !TextUtils.isEmpty(email)) {
                engine.enqueueOrderHistory(new TNSRequest.ResponseListener() {

                    @Override
                    public void onGotResponse(TNSResponse response) {
                        // The response may arrive off the main thread; the refresh is posted there
                        // and skipped if the fragment is no longer attached.
                        RunOn.mainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() != null) {
                                    refreshList();
                                }
                            }
                        });
                    }
                });

                // True only means the request was queued; callers use it to decide whether to show
                // the progress dialog.
                restoreRequestOk = true;
            }
        }

        return restoreRequestOk;
    }

    public TNPostboxListEntry getListEntry(int position) {
        TNPostboxListEntry entry = null;
        try {
            // A negative position passes the size check and makes get() throw; the catch turns
            // that into null. For example, position -1 gives null, and position 5 with 5 entries
            // also gives null through the size check.
            entry = (adapterData != null && adapterData.size() > position) ? adapterData.get(position) : null;
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
        return entry;
    }

    public void setSelectedItem(int position) {
        // The list is marked selected for any position of 0 or more, and the adapter highlights
        // that row; -1 clears both.
        listView.setSelected(position > -1);
        listAdapter.setSelectedRow(position);
    }

    public void showProgressDialog(boolean show) {

        // A child manager ties the dialog to this fragment instead of the activity.
        FragmentManager fragmentManager = getChildFragmentManager();

        if (fragmentManager == null) {
            TNLog.w(this, "showProgressDialog: Unable to setup progressdialog fragment");
        } else {

            ProgressDialogFragment infoDialog = (ProgressDialogFragment)fragmentManager
                    .findFragmentByTag(FRAGMENT_TAG_PROGRESS);

            if (show) {
                // An existing dialog that is already resumed is left as is, so repeated calls do
                // not stack dialogs.
                if (infoDialog != null && infoDialog.isResumed()) {
                } else {
                    infoDialog = ProgressDialogFragment.newInstance(getString(R.string.Generic_Refreshing));
                    try {
                        // show() throws IllegalStateException after the host has saved its state;
                        // that case is logged and no dialog appears.
                        infoDialog.show(fragmentManager, FRAGMENT_TAG_PROGRESS);
                    } catch (IllegalStateException e) {
                        TNLog.e(this, "showProgressDialog", e);
                    }
                }
            } else {
                if (infoDialog != null) {
                    // Allows state loss so hiding works even after onSaveInstanceState, for
                    // example when a load finishes in the background.
                    infoDialog.dismissAllowingStateLoss();
                }
            }
        }
    }

    public void removeListEntry(int position) {
        // Only an index past the end is rejected; the caller must pass a non-negative position and
        // ensure data is loaded.
        if (position < adapterData.size()) {
            adapterData.remove(position);
            listAdapter.notifyDataSetChanged();
        }
    }

    public int getListEntryCount() {
        return adapterData != null ? adapterData.size() : 0;
    }

    /**************************************************************************
     * ACTION BAR METHODS
     **************************************************************************/

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.postbox_master, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        MenuItem signIn = menu.findItem(R.id.menu_sign_in);
        if(signIn != null) {
            // Sign-in is offered only to users who are not logged in; the check runs each time the
            // menu is prepared.
            signIn.setVisible(!UserPrefs.getIsLoggedIn());
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean res = true;

        switch (item.getItemId()) {

            case R.id.menu_refresh:
                // The dialog is shown only when the request was actually queued; event() or the
                // list load hides it again.
                if(startOrderHistoryRequest()) {
                    showProgressDialog(true);
                }
                break;
            case R.id.menu_sign_in:
                onSignIn();
                break;
            default:
                res = super.onOptionsItemSelected(item);
                break;
        }

        return res;
    }

    protected void onSignIn() {
        // A resource flag chooses between a sign-in dialog and a separate sign-in activity.
        boolean showDialog = getResources().getBoolean(R.bool.SignIn_ShowAsDialog);

        if(showDialog) {
            SignInFragment frag = SignInFragment.newInstance();
            frag.show(getSupportFragmentManager());
        } else {
            Intent intent = new Intent(getActivity().getApplicationContext(), SignInActivity.class);
            startActivityForResult(intent, 2010);
        }
    }

    /**************************************************************************
     * EVENT HANDLING
     **************************************************************************/

    @Override
    public void event(final TNEvent event) {
        // Engine callbacks may come from any thread, so UI work is moved to the main thread.
        RunOn.mainThread(new Runnable() {
            @Override
            public void run() {
                // Any engine event hides the progress dialog, not only a send result.
                showProgressDialog(false);

                // event type 4: cards sent
                if (event != null && event.getEventType() == 4) {
                    TNSentCardsResult cardsSentEvent = (TNSentCardsResult)event;

                    // A reload happens only when at least one card reached at least one recipient;
                    // for example, 2 cards and 0 recipients does not reload.
                    if (cardsSentEvent.cardsSentSuccessfully > 0
                            && cardsSentEvent.recipientsSentSuccessfully > 0) {
                        refreshList();
                    }
                }
            }
        });
    }

    private class LoadingPostboxItemsAsyncTask extends AsyncTask<Void, Void, ArrayList<TNPostboxListEntry>> {

        @Override
        protected ArrayList<TNPostboxListEntry> doInBackground(Void... params) {
            ArrayList<TNPostboxListEntry> returnApps;
            // A dead host means no context for the engine, so null is returned and onPostExecute
            // keeps the previous list.
            if (TNActivity.isActivityDead(getSupportActivity())) {
                TNLog.e("Trying to load post box items from a detached fragment!");
                returnApps = null;
            } else {
                returnApps = engine.getPostboxRecords(getActivity());
            }
            return returnApps;
        }

        @Override
        protected void onPostExecute(ArrayList<TNPostboxListEntry> result) {
            if (result != null) {
                // After a reload the selection becomes row 1 when there are two or more entries,
                // otherwise none. For example, 3 entries give 1, and 1 entry gives -1.
                lastSelection = result.size() > 1 ? 1 : -1;
                adapterData = result;
                listAdapter.setData(result);
                listAdapter.notifyDataSetChanged();
            }

            if (listener != null) {
                // Reported as empty when nothing is loaded or the list has no entries, including
                // when this load returned null.
                listener.onRefreshFinished(adapterData == null || adapterData.size() == 0);
            }

            // Runs on every completion, so both the dialog and the loading flag are reset even
            // when loading failed.
            showProgressDialog(false);
            mLoadingInProgress = false;

        }
    }

    public void postOnHandler(Runnable runnable) {
        handler.post(runnable);
    }
}

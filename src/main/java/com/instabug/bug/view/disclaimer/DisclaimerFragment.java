/*
 * Lists the disclaimer items and passes taps on clickable rows to the host's Callbacks. onAttach
 * takes both the listener and the toolbar callback from the host. initViews then builds the
 * adapter, wires row clicks, saves the current toolbar title and sets its own title, and onDestroy
 * puts the saved title back.
 */
package com.instabug.bug.view.disclaimer;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ListView;

import com.instabug.bug.R;
import com.instabug.bug.view.ToolbarTitleCallback;
import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.library.util.SystemServiceUtils;

public class DisclaimerFragment extends InstabugBaseFragment {

    public ToolbarTitleCallback callbacks;
    public DisclaimerAdapter adapter;
    public ListView listView;
    public Callbacks listener;
    /**
     * Holds the title saved in initViews. The restore in onDestroy works because onDestroy runs
     * before onDetach clears callbacks.
     */
    public String reportData = "";

    public static DisclaimerFragment newInstance() {
        return new DisclaimerFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.instabug_lyt_disclaimer;
    }

    @Override
    public void initViews(final View rootView, final Bundle savedInstanceState) {
        if (getActivity() != null) {
            SystemServiceUtils.hideInputMethod(getActivity());
        }

        if (getContext() != null) {
            // Without a context no adapter is made, and the list below is then left unwired.
            adapter = new DisclaimerAdapter(getContext(), DisclaimerHelper.getDisclaimerItems());
        }

        listView = (ListView) findViewById(R.id.instabug_disclaimer_list);
        if (listView != null && adapter != null) {
            listView.setAdapter(adapter);
            listView.setOnItemClickListener((adapterView, view, position, id) -> {
                if (adapter == null) {
                    return;
                }
                final DisclaimerItem item = adapter.getItem(position);
                // Taps on non-clickable rows are ignored, since their description already shows
                // inline.
                if (item.isClickable()) {
                    if (listener != null) {
                        listener.onDisclaimerSelected(item);
                    }
                }
            });
        }

        // Remember the current title so it can be restored when this screen goes away
        if (callbacks != null) {
            reportData = callbacks.getToolbarTitle();
            callbacks.setToolbarTitle(getLocalizedString(R.string.ib_str_report_data));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the activity is not a ToolbarTitleCallback, listener and callbacks stay null, so taps
        // and title changes do nothing.
        if (getActivity() instanceof ToolbarTitleCallback) {
            try {
                // A host that is a ToolbarTitleCallback but not a Callbacks fails here, and the
                // exception is rethrown naming the host.
                listener = (Callbacks) context;
                callbacks = (ToolbarTitleCallback) getContext();
            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString() + " must implement DisclaimerFragment.Callbacks");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Clearing removes any items already in the menu, so this screen shows none.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (callbacks != null) {
            callbacks.setToolbarTitle(String.valueOf(reportData));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    /**
     * Implemented by the host and called only with a clickable item.
     */
    public interface Callbacks {
        void onDisclaimerSelected(DisclaimerItem disclaimerItem);
    }
}

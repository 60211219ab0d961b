/*
 * Base dialog fragment that ties analytics tracking to onStart and onStop, shows debug toasts when
 * a class lacks the tracking annotation or is not tracked, refreshes the host's options menu on
 * resume, and registers the dialog window with the debug view server while it is shown. It relies
 * on being hosted by a TNActivity, which supplies the analytics helper.
 */
package com.jalmevel.android.ui.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.jalmevel.android.debug.ViewServer;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerHelper;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.ui.TNActivity;
import com.jalmevel.android.utils.SystemUtils;
import com.jalmevel.android.utils.TNLog;

import org.holoeverywhere.app.DialogFragment;

/**
 * The base class itself is marked as not tracked.
 */
@AnalyticsTrackerInfo(noTracking = true)
public class BaseDialogFragment extends DialogFragment {

    /**
     * For fragments built by a newInstance factory; throws IllegalArgumentException if no bundle
     * was set.
     */
    protected Bundle getArgumentsOrThrow() {
        Bundle args = getArguments();
        if (args == null) {
            throw new IllegalArgumentException("No arguments provided, use the newInstance() "
                    + "method to create this fragment!");
        }
        return args;
    }

    public boolean isInvalidFragment() {
        // Unlike ActionBarButton.isInvalidFragment, this does not check isAdded.
        return TNActivity.isActivityDead(getSupportActivity()) || isDetached() || isRemoving();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getSupportActivity() != null) {
            // Makes the host rebuild its menu once the dialog is active again.
            getSupportActivity().supportInvalidateOptionsMenu();
        }

        if (!getAnalyticsTrackerHelper().isTracked(SystemUtils.getClazz(this))) {
            TNLog.toast(getActivity().getApplicationContext(),
                    "NOT TRACKED: " + SystemUtils.getClazz(this).getSimpleName());
        }

        // Focus is reported only when the view server is on and the fragment is shown as a dialog.
        if (TNActivity.getUseViewServer() && getShowsDialog()) {
            // Tell the debug server which window has focus
            ViewServer.get(getActivity()).setFocusedWindow(getView());
        }

    }

    public void setTargetRequestCode(int requestCode) {
        // Keeps the current target fragment and changes only the request code.
        setTargetFragment(getTargetFragment(), requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!AnalyticsTrackerHelper.hasAnalyticsTrackerInfo(SystemUtils.getClazz(this))) {
            // Only a debug toast; creation carries on.
            TNLog.toast(getActivity().getApplicationContext(),
                    "FRAGMENT HAS NO TRACKING ANOTATION:\n"
                            + SystemUtils.getClazz(this).getSimpleName());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tracking starts here and stops in onStop before super.onStop, so the two calls bracket
        // the visible period.
        startTrackingFragment();
        if (getDialog() != null && getDialog().getWindow() != null) {
            final View dialogView = getDialog().getWindow().getDecorView();
            if (TNActivity.getUseViewServer() && getShowsDialog() && dialogView != null) {
                // Add window to the debug server
                ViewServer.get(getActivity())
                        .addWindow(dialogView, SystemUtils.getClazz(this).getCanonicalName());
            }
        }

    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // The window leaves the debug server before super.onDismiss runs.
        if (getDialog() != null && getDialog().getWindow() != null) {
            final View dialogView = getDialog().getWindow().getDecorView();
            if (TNActivity.getUseViewServer() && getShowsDialog() && dialogView != null) {
                // Remove window from the debug server
                ViewServer.get(getActivity()).removeWindow(dialogView);
            }
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStop() {
        stopTrackingFragment();
        super.onStop();
    }

    protected void startTrackingFragment() {
        getAnalyticsTrackerHelper().onStart(SystemUtils.getClazz(this));
    }

    protected void stopTrackingFragment() {
        getAnalyticsTrackerHelper().onStop(SystemUtils.getClazz(this));
    }

    public AnalyticsTrackerHelper getAnalyticsTrackerHelper() {
        // The cast requires a TNActivity host; with no activity the result is null.
        TNActivity activity = (TNActivity) getSupportActivity();
        return (activity != null ? activity.getAnalyticsTrackerHelper() : null);
    }

}

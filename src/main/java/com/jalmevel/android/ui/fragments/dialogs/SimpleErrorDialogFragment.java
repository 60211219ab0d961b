/*
 * Shows an error alert whose title, message and single button label are plain strings from the
 * arguments bundle. Both the button and a cancel go through callListener, which reports the
 * dismissal to the target fragment when that fragment implements
 * SimpleErrorDialogFragmentListener.
 */
package com.jalmevel.android.ui.fragments.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.ui.fragments.BaseDialogFragment;

import org.holoeverywhere.app.AlertDialog;
import org.holoeverywhere.app.Dialog;

@AnalyticsTrackerInfo(noTracking = true)
public class SimpleErrorDialogFragment extends BaseDialogFragment {

    /**
     * targetRequestCode receives getTargetRequestCode(), and dialog receives the DialogInterface
     * that was dismissed or cancelled.
     */
    public static interface SimpleErrorDialogFragmentListener {
        void onSimpleErrorDialogDismiss(int targetRequestCode, DialogInterface dialog);
    }

    /**
     * Keys are built from the simple class name, giving for example
     * "SimpleErrorDialogFragment.ARG_MESSAGE".
     */
    private static final String ARG_MESSAGE = SimpleErrorDialogFragment.class.getSimpleName()
            + ".ARG_MESSAGE";


    private static final String ARG_TITLE = SimpleErrorDialogFragment.class.getSimpleName()
            + ".ARG_TITLE";


    private static final String ARG_POSITIVE_BUTTON = SimpleErrorDialogFragment.class.getSimpleName()
            + ".ARG_POSITIVE_BUTTON";

    public static SimpleErrorDialogFragment newInstance(String title, String message, String posButton) {
        SimpleErrorDialogFragment f = new SimpleErrorDialogFragment();
        Bundle b = new Bundle();
        b.putString(ARG_TITLE, title);
        b.putString(ARG_MESSAGE, message);
        b.putString(ARG_POSITIVE_BUTTON, posButton);
        f.setArguments(b);
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArgumentsOrThrow();
        String message = args.getString(ARG_MESSAGE);
        String title = args.getString(ARG_TITLE);
        String posButton = args.getString(ARG_POSITIVE_BUTTON);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(posButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Here dismiss comes before the listener call. Dialog.dismiss does not
                        // fire onCancel, so one button tap gives exactly one callback.
                        dialog.dismiss();
                        callListener(dialog);
                    }
                });

        AlertDialog dialog = builder.create();
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A cancel, such as a back press, is reported through the same callback as the button, so
        // the target cannot tell the two apart.
        callListener(dialog);
    }

    /**
     * Does nothing when there is no target fragment or it does not implement the listener.
     */
    public void callListener(DialogInterface dialog) {
        Fragment targetFragment = getTargetFragment();
        if (targetFragment != null && targetFragment instanceof SimpleErrorDialogFragmentListener) {
            ((SimpleErrorDialogFragmentListener) targetFragment).onSimpleErrorDialogDismiss(getTargetRequestCode(), dialog);
        }
    }
}

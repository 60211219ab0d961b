package com.jalmevel.android.ui.dialogs;

import android.content.Context;

import com.jalmevel.android.R;

/**
 * Tells the user there is no internet connection. Retry runs the given action (or the positive
 * action set by the caller); cancel just closes the dialog unless the caller sets its own action.
 */
public class NoConnectionDialog extends AlertDialogBase {

    /**
     * Called when the user taps retry.
     */
    public interface OnRetryListener {
        void onRetry();
    }

    public NoConnectionDialog(Context context) {
        super(context);

        title = R.string.internet_connection_required_msg_generic_title;
        message = R.string.internet_connection_required_msg_generic;

        positiveLabel = R.string.base_retry;
        negativeLabel = R.string.base_cancel;
        negativeListener = defaultCancelListener;
    }

    public NoConnectionDialog(Context context, OnRetryListener onRetryListener) {
        this(context);
        positiveListener = (dialog, which) -> onRetryListener.onRetry();
    }
}

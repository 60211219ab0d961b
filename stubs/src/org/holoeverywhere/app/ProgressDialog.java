// Stand-in for HoloEverywhere's ProgressDialog (org.holoeverywhere, no served artifact): an alert dialog
// whose view is a spinning (or horizontal) progress bar beside the message.
package org.holoeverywhere.app;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows a spinner, or a horizontal bar, beside the message, built in onCreate from the values
 * stored by the setters.
 */
public class ProgressDialog extends AlertDialog {
    public static final int STYLE_SPINNER = 0;
    public static final int STYLE_HORIZONTAL = 1;

    private ProgressBar mProgress;
    private TextView mMessageView;
    private CharSequence mMessage;
    private int mStyle = STYLE_SPINNER;
    private boolean mIndeterminate = true;
    private int mMax = 100;
    private int mValue;

    public ProgressDialog(Context context) {
        super(context);
    }

    public ProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * The platform's three-argument show makes the dialog non-cancelable; this stub leaves it
     * cancelable.
     */
    public static ProgressDialog show(Context context, CharSequence title, CharSequence message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Context context = getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(mStyle == STYLE_HORIZONTAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        mProgress = mStyle == STYLE_HORIZONTAL
                ? new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal) : new ProgressBar(context);
        mProgress.setIndeterminate(mIndeterminate);
        mProgress.setMax(mMax);
        mProgress.setProgress(mValue);
        mMessageView = new TextView(context);
        mMessageView.setPadding(pad, 0, 0, 0);
        mMessageView.setText(mMessage);
        layout.addView(mProgress);
        layout.addView(mMessageView);
        setView(layout);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setMessage(CharSequence message) {
        mMessage = message;
        if (mMessageView != null) {
            mMessageView.setText(message);
        }
    }

    public void setIndeterminate(boolean indeterminate) {
        mIndeterminate = indeterminate;
        if (mProgress != null) {
            mProgress.setIndeterminate(indeterminate);
        }
    }

    public void setProgressStyle(int style) {
        mStyle = style;
    }

    public void setMax(int max) {
        mMax = max;
        if (mProgress != null) {
            mProgress.setMax(max);
        }
    }

    public void setProgress(int value) {
        mValue = value;
        if (mProgress != null) {
            mProgress.setProgress(value);
        }
    }
}

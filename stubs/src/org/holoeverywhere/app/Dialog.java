// Stand-in for HoloEverywhere's Dialog (org.holoeverywhere, no served artifact). HoloEverywhere's dialogs
// share one base with its alert dialogs; here that base is the platform AlertDialog, which shows the
// title, message, view and buttons that AlertDialog, ProgressDialog and DatePickerDialog give it, and a
// content view set on a plain Dialog replaces that layout.
package org.holoeverywhere.app;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public class Dialog extends android.app.AlertDialog {
    private View mContentView;
    private int mContentLayout;

    public Dialog(Context context) {
        super(context);
    }

    public Dialog(Context context, int theme) {
        super(context, theme);
    }

    public Dialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mContentView != null) {
            super.setContentView(mContentView);
        } else if (mContentLayout != 0) {
            super.setContentView(mContentLayout);
        }
    }

    @Override
    public void setContentView(View view) {
        mContentView = view;
        super.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        mContentView = view;
        super.setContentView(view, params);
    }

    @Override
    public void setContentView(int layoutResID) {
        mContentLayout = layoutResID;
        super.setContentView(layoutResID);
    }
}

/*
 * An activity whose only job is to show one custom dialog over a dimmed window; it closes itself
 * when the dialog goes away. Intent extras give the layout, the id of the view that closes the
 * dialog and the dim amount. They default to the sign-up success layout, R.id.tvDone and 0.7. Any
 * dismissal, whether by that view, an outside touch or back, finishes the activity with a fade.
 */
package com.jalmevel.android.views;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.jalmevel.android.R;
import com.jalmevel.android.ui.activities.TNBaseActivity;

public class ToastActivity extends TNBaseActivity {

    public static String TAG_DIM_AMOUNT = "dim_amount";
    public static String TAG_LAYOUT_ID = "layout_id";
    public static String TAG_CLICKABLE_ID = "clickable_id";
    private AlertDialog mAlertDialog;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toast_activity);

        int contentViewLayoutResID = R.layout.sign_up_success_dialog;
        int clickableId = R.id.tvDone;
        float dimAmount = 0.7f;
        Intent intent = getIntent();
        if(intent != null) {
            contentViewLayoutResID = intent.getIntExtra(TAG_LAYOUT_ID, R.layout.sign_up_success_dialog);
            clickableId = intent.getIntExtra(TAG_CLICKABLE_ID, R.id.tvDone);
            dimAmount = intent.getFloatExtra(TAG_DIM_AMOUNT, 0.7f);
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setDimAmount(dimAmount);

        // The inflated layout must contain a view with clickableId; otherwise findViewById returns
        // null and the listener cannot be set.
        View mView = getLayoutInflater().inflate(contentViewLayoutResID, null);

        ((View)mView.findViewById(clickableId)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 mAlertDialog.dismiss();

            }
        });

        // show custom views
        mAlertDialog = new AlertDialog.Builder(this)
                .setView(mView)
                .setCancelable(true)
                .show();

        // This listener is what ends the activity, so every way of closing the dialog also closes
        // the screen behind it.
        mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finishActivity();
            }
        });
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Dismissing here also fires the dismiss listener, which calls finishActivity.
        if (mAlertDialog != null && mAlertDialog.isShowing())
            mAlertDialog.dismiss();
    }

    private void finishActivity() {
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}

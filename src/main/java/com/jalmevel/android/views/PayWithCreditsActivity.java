/*
 * Shows a confirmation dialog over a dimmed activity that has no other content, telling how many
 * items will be sent and how many credits this uses and leaves, all read from the starting
 * intent's extras. The caller learns the choice through the activity result: the send button
 * finishes with RESULT_OK, while the cancel button, a back press or a touch outside the dialog
 * finishes with RESULT_CANCELED. The isSendTouched flag ties the two paths together, since every
 * close of the dialog runs its dismiss listener.
 */
package com.jalmevel.android.views;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalmevel.android.R;
import com.jalmevel.android.ui.activities.TNBaseActivity;

/**
 * Activity that shows dialog to use credits
 */

public class PayWithCreditsActivity extends TNBaseActivity {

    /**
     * Extra keys a caller puts on the starting intent; the product type is a string and the other
     * three are ints.
     */
    public static String TAG_NUMBER_POSTCARDS = "number_of_postcards";
    public static String TAG_CREDITS_TO_USE = "credits_to_use";
    public static String TAG_CREDITS_LEFT = "credits_left";
    public static String TAG_PRODUCT_TYPE = "product_type";

    private AlertDialog alertDialog;
    /**
     * Set only by the send button, before the dialog is dismissed, so the dismiss listener can
     * tell a send from any other close.
     */
    private boolean isSendTouched = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.toast_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setDimAmount(0.7f);

        View view = getLayoutInflater().inflate(R.layout.pay_with_credits, null);

        view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                onCancel();
            }
        });
        view.findViewById(R.id.tvSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be set before dismiss, so that when the dismiss listener runs it sees the
                // flag and does not report a cancel.
                isSendTouched = true;
                alertDialog.dismiss();
                onSend();
            }
        });

        Intent intent = getIntent();
        // Missing extras fall back to one item, one credit to use and zero credits left.
        int numberOfPostcards = intent.getIntExtra(TAG_NUMBER_POSTCARDS, 1);
        int creditsToUse = intent.getIntExtra(TAG_CREDITS_TO_USE, 1);
        int creditsLeft = intent.getIntExtra(TAG_CREDITS_LEFT, 0);
        String productType = intent.getStringExtra(TAG_PRODUCT_TYPE);

        String useCreditsText = "";

        // A null or empty type is handled as the first case. The first three comparisons ignore
        // case, the last must match exactly, and any other type leaves the text empty.
        if (TextUtils.isEmpty(productType) || productType.equalsIgnoreCase("PC")) {
            useCreditsText = String.format(getResources().getQuantityString(R.plurals.pay_with_credits_postcards, numberOfPostcards), numberOfPostcards);
        } else if (productType.equalsIgnoreCase("GC")) {
            useCreditsText = String.format(getResources().getQuantityString(R.plurals.pay_with_credits_gc, numberOfPostcards), numberOfPostcards);
        } else if (productType.equalsIgnoreCase("PF")) {
            useCreditsText = getString(R.string.sending_photo_frame);
        } else if ("CV".equals(productType)) {
            useCreditsText = getString(R.string.sending_canvas);
        }

        ((TextView) view.findViewById(R.id.postcardsNumber)).setText(useCreditsText);
        ((TextView) view.findViewById(R.id.credits)).setText(
                getString(R.string.pay_with_credits_credits_remaining,
                        String.format(getResources().getQuantityString(R.plurals.pay_with_credits_plurals, creditsToUse), creditsToUse),
                        String.format(getResources().getQuantityString(R.plurals.pay_with_credits_plurals, creditsLeft), creditsLeft)
                )
        );

        // The dialog can also be closed by back or by a touch outside it, and both of these end in
        // the dismiss listener below.
        alertDialog = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(true)
                .show();
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Any close not started by the send button ends as a cancel, including a press of
                // the cancel button.
                if (!isSendTouched) {
                    onCancel();
                }
            }
        });
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }


    private void onCancel() {
        // The result must be set before finish for the caller to receive it; the fade replaces the
        // default closing animation.
        setResult(RESULT_CANCELED);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void onSend() {
        // Same closing sequence as onCancel, but it reports RESULT_OK.
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}

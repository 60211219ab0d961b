/*
 * Full-screen progress dialog showing an image resource chosen from the directory server ID, with
 * a toolbar button that reports a cancel error to the transaction singleton. show() records a
 * start time and then opens the dialog on the UI thread. dismiss() keeps the dialog up for at
 * least 2000 ms from that time unless the user cancelled, then closes it on the UI thread. Both
 * steps write to the shared event log.
 */
package com.solretix.shared.userinterfaces;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solretix.cardinalmobilesdk.R;
import com.solretix.emvco.models.events.ThreeDSEvent;
import com.solretix.emvco.tasks.transaction.ThreeDSTransaction;
import com.solretix.emvco.utils.EMVCoError;
import com.solretix.shared.models.enums.DirectoryServerID;
import com.solretix.shared.utils.CardinalEvent;
import com.solretix.shared.utils.ThreeDSStrings;

public class ProgressScreen {
    public final Activity activity;
    public CardinalEvent cardinalEvent = CardinalEvent.getInstance();
    public boolean cancelled = false;
    public final Dialog dialog;
    public ImageView imageView;
    public String tag = "ProgressScreen";
    public TextView toolbarButton;
    public long startTimestamp;

    /**
     * str must be the exact name of a DirectoryServerID constant, or Enum.valueOf throws
     * IllegalArgumentException; the dialog is built here but appears only after show().
     */
    public ProgressScreen(Activity activity2, String str) {
        this.activity = activity2;
        Dialog dialog2 = new Dialog(activity2, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        this.dialog = dialog2;
        dialog2.setContentView(R.layout.progress_view);
        this.imageView = (ImageView) this.dialog.findViewById(R.id.imageView);
        this.toolbarButton = (TextView) this.dialog.findViewById(R.id.toolbarButton);
        this.imageView.setImageResource(ThreeDSStrings.getImage(DirectoryServerID.valueOf(str)));
        this.toolbarButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Setting cancelled before reporting the error lets a later dismiss() skip its
                // minimum display wait.
                ProgressScreen.this.cancelled = true;
                ThreeDSTransaction.getInstance().onCReqError(ThreeDSStrings.ERROR_TYPE_CANCEL, new ThreeDSEvent());
            }
        });
    }

    /**
     * Sleeps on the calling thread for the rest of the 2000 ms window, blocking that thread; e.g.
     * dismiss 500 ms after show waits 1500 ms. Without an earlier show(), startTimestamp is 0, the
     * elapsed time is huge and there is no wait. An interrupt is logged and the dialog still
     * closes.
     */
    public void dismiss() {
        long currentTimeMillis = System.currentTimeMillis() - this.startTimestamp;
        if (currentTimeMillis < 2000 && !this.cancelled) {
            try {
                Thread.sleep(2000 - currentTimeMillis);
            } catch (InterruptedException e) {
                CardinalEvent cardinalEvent2 = this.cardinalEvent;
                String str = this.tag;
                cardinalEvent2.logError(str, new EMVCoError(11315, new StringBuilder("Error while dismissing progress screen \n").append(e.getLocalizedMessage()).toString()));
            }
        }
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
                ProgressScreen.this.cardinalEvent.logEvent(ProgressScreen.this.tag, "dialog dismissed");
                ProgressScreen.this.dialog.dismiss();
            }
        });
    }

    public void show() {
        this.startTimestamp = System.currentTimeMillis();
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
                ProgressScreen.this.dialog.show();
                ProgressScreen.this.cardinalEvent.logEvent(ProgressScreen.this.tag, "dialog started");
            }
        });
    }
}

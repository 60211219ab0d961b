/*
 * Global layout listener whose behaviour is chosen by kind. With kind 0 it checks the activity
 * window on each layout to track whether the soft keyboard is open, and stores the result on the
 * chat notification view. When the keyboard closes, it also shows a notification that was waiting.
 * Any other kind forwards the callback to a FirstDrawDoneListener, with the target as the view.
 */
package com.instabug.chat.notification;

import android.app.Activity;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.firebase.perf.util.FirstDrawDoneListener;

public final class ChatNotificationLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int kind;
    public final Object own;
    public final KeyEvent.Callback target;

    public ChatNotificationLayoutListener(Object object, KeyEvent.Callback callback, int n2) {
        this.kind = n2;
        this.own = object;
        this.target = callback;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {

            default: {
                View view = (View) this.target;
                FirstDrawDoneListener.$r8$lambda$QvHBXn0UuGztscFFCbCIP3dSH9I((FirstDrawDoneListener) this.own, view);
                return;
            }
            case 0: {
                ChatNotificationView chatNotificationView = (ChatNotificationView) this.own;
                Rect rect = new Rect();
                Activity activity = (Activity) this.target;
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int height = activity.getWindow().getDecorView().getRootView().getHeight();
                // The soft keyboard is considered open when it covers more than 15% of the screen
                if (height - rect.bottom > height * 0.15) {
                    chatNotificationView.keyboardOpen = true;
                } else {
                    chatNotificationView.keyboardOpen = false;
                    // Only a show request that was left pending and is not already on screen is
                    // carried out here.
                    if (chatNotificationView.pendingShow && !chatNotificationView.shown) {
                        chatNotificationView.showNotification();
                    }
                }
                return;
            }
        }
    }
}

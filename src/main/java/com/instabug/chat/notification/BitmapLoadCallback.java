/*
 * Receives the result of loading a chat notification's avatar bitmap and shows the notification
 * either way. On success it sets the bitmap on the avatar view and reveals the notification on the
 * main thread. On failure it shows the notification without the image, or only makes it visible if
 * it was already shown.
 */
package com.instabug.chat.notification;

import android.graphics.Bitmap;
import android.view.View;

import com.instabug.library.ui.custom.CircularImageView;
import com.instabug.library.util.BitmapUtils;
import com.instabug.library.util.threading.PoolProvider;

public final class BitmapLoadCallback implements BitmapUtils.OnBitmapReady {
    public final ChatNotificationView chatView;
    public final CircularImageView avatarView;
    public final View notificationView;

    public BitmapLoadCallback(ChatNotificationView chatNotificationView, CircularImageView circularImageView, View view) {
        this.chatView = chatNotificationView;
        this.avatarView = circularImageView;
        this.notificationView = view;
    }

    @Override
    public final void onBitmapReady(final Bitmap bitmap) {
        final CircularImageView circularImageView = this.avatarView;
        final View view = this.notificationView;
        // Android views may only be touched on the main thread, so both updates are posted there
        // instead of running on the calling thread.
        PoolProvider.postMainThreadTask(new Runnable(){

            @Override
            public void run() {
                circularImageView.setImageBitmap(bitmap);
                BitmapLoadCallback.this.chatView.revealNotification(view);
            }
        });
    }

    @Override
    public final void onBitmapFailedToLoad() {
        if (!this.chatView.shown) {
            this.chatView.showNotification();
        } else if (this.notificationView.getVisibility() != 0) {
            this.notificationView.setVisibility(0);
        }
    }
}

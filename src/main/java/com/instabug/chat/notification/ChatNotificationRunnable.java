/*
 * Runnable that does one of two jobs on a chat notification, fixed by which constructor built it.
 * Kind 0 styles the notification layout and fills in the button labels, the avatar placeholder and
 * the sender texts. Kind 1 starts loading the sender's avatar. Both constructors take the same
 * four values, and only their parameter order tells them apart. The avatar load hands its result
 * to BitmapLoadCallback, which sets the image and reveals the notification.
 */
package com.instabug.chat.notification;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.instabug.bug.R;
import com.instabug.chat.model.NotificationMessage;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.model.AssetEntity;
import com.instabug.library.ui.custom.CircularImageView;
import com.instabug.library.util.BitmapUtils;
import com.instabug.library.util.LocaleUtils;
import com.instabug.library.util.PlaceHolderUtils;

import java.lang.ref.Reference;

public final class ChatNotificationRunnable implements Runnable {

    /**
     * 0 means text binding and 1 means avatar loading; only the constructors set it, and run reads
     * it.
     */
    public final int kind;
    public final ChatNotificationView chatView;
    public final View view;
    public final CircularImageView avatarView;
    public final NotificationMessage message;

    // Binds texts and styling of the notification view
    public ChatNotificationRunnable(ChatNotificationView chatNotificationView, View view, CircularImageView circularImageView, NotificationMessage message) {
        this.kind = 0;
        this.chatView = chatNotificationView;
        this.view = view;
        this.avatarView = circularImageView;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ChatNotificationView chatNotificationView = this.chatView;
                Context context = Instabug.getApplicationContext();
                Reference viewReference = chatNotificationView.viewReference;
                // Styling goes to the view held in the chat view's reference, not to this.view. An
                // absent or cleared reference yields null, which applyTheme ignores.
                ReplyNotificationStyler.applyTheme(viewReference != null ? (View) viewReference.get() : null);
                View view = this.view;
                NotificationMessage notificationMessage = this.message;
                Button button = (Button) view.findViewById(R.id.replyButton);
                Button button2 = (Button) view.findViewById(R.id.dismissButton);
                // The label comes from the customizable reply-button placeholder, with the
                // localized string passed in; the content description is only localized.
                String string = PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.REPLIES_NOTIFICATION_REPLY_BUTTON, LocaleUtils.getLocaleStringResource(InstabugCore.getLocale(context), R.string.instabug_str_reply, context));
                if (button != null) {
                    button.setText(string);
                    button.setContentDescription(LocaleUtils.getLocaleStringResource(InstabugCore.getLocale(context), R.string.ibg_notification_reply_btn_content_description, context));
                }
                string = PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.REPLIES_NOTIFICATION_DISMISS_BUTTON, LocaleUtils.getLocaleStringResource(InstabugCore.getLocale(context), R.string.instabug_str_dismiss, context));
                if (button2 != null) {
                    button2.setText(string);
                    button2.setContentDescription(LocaleUtils.getLocaleStringResource(InstabugCore.getLocale(context), R.string.ibg_notification_dismiss_btn_content_description, context));
                }
                CircularImageView imageView = this.avatarView;
                // The default avatar drawable is set as the background, so it shows behind, or in
                // place of, any bitmap loaded into the image later.
                imageView.setBackgroundResource(R.drawable.ibg_core_ic_avatar);
                TextView textView = (TextView)view.findViewById(R.id.senderNameTextView);
                TextView textView2 = (TextView)view.findViewById(R.id.senderMessageTextView);
                // A null sender field or a missing text view leaves that text as the layout
                // already had it.
                if (notificationMessage.getSenderName() != null && textView != null) {
                    textView.setText(notificationMessage.getSenderName());
                }
                if (notificationMessage.getMessage() != null && textView2 != null) {
                    textView2.setText(notificationMessage.getMessage());
                }
                break;
            }
            default: {
                ChatNotificationView chatNotificationView = this.chatView;
                NotificationMessage notificationMessage = this.message;
                CircularImageView circularImageView = this.avatarView;
                View view = this.view;
                // Without an avatar URL nothing is loaded and no BitmapLoadCallback is created.
                if (notificationMessage.getAvatarUrl() == null) break;
                // The callback receives the chat view, avatar view and notification view so it can
                // set the bitmap and then reveal or show the notification.
                BitmapUtils.loadBitmapForAsset(Instabug.getApplicationContext(), notificationMessage.getAvatarUrl(), AssetEntity.AssetType.IMAGE, new BitmapLoadCallback(chatNotificationView, circularImageView, view));
                break;
            }
        }
    }

    // Loads the sender avatar into the notification view
    public ChatNotificationRunnable(ChatNotificationView chatNotificationView, NotificationMessage message, CircularImageView circularImageView, View view) {
        this.kind = 1;
        this.chatView = chatNotificationView;
        this.message = message;
        this.avatarView = circularImageView;
        this.view = view;
    }
}

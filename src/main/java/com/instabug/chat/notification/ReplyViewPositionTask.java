/*
 * View task that positions the chat notification view and then displays a message. When the view
 * is still referenced and a target activity exists, it moves the view's top to the height of that
 * activity's window before displayMessage runs. displayMessage runs whether or not the move
 * happens.
 */
package com.instabug.chat.notification;

import android.view.View;

import com.instabug.chat.model.NotificationMessage;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.ScreenUtility;

import java.lang.ref.Reference;

public final class ReplyViewPositionTask
extends ChatNotificationView.ViewTask {
    public final ChatNotificationView chatView;
    public final NotificationMessage chatMessage;

    public ReplyViewPositionTask(ChatNotificationView chatNotificationView, NotificationMessage message) {
        // ViewTask is an inner class of ChatNotificationView, so this qualified super call makes
        // the given instance its enclosing one.
        chatNotificationView.super();
        this.chatView = chatNotificationView;
        this.chatMessage = message;
    }

    @Override
    public final void execute() {
        Reference viewReference = this.chatView.viewReference;
        View view = viewReference != null ? (View) viewReference.get() : null;
        if (view != null && InstabugCore.getTargetActivity() != null) {
            view.setY(ScreenUtility.getWindowHeight(InstabugCore.getTargetActivity()));
        }
        ChatNotificationView.displayMessage(this.chatView, this.chatMessage);
    }
}

/*
 * Styles the chat reply notification layout from the SDK theme settings. applyTheme looks up the
 * reply and dismiss buttons, the sender name and message texts and the background layout by id,
 * and styles whichever of them exist. Typefaces go through applyTextStyle, with the font from
 * loadCustomFont as the fallback. Colors come from the theme read through currentTheme, or from
 * fixed light or dark defaults when there is no theme or a color is 0.
 */
package com.instabug.chat.notification;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.instabug.bug.R;
import com.instabug.library.BuildFieldsProvider;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.model.IBGTheme;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.InstabugSDKLogger;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public abstract class ReplyNotificationStyler {

    /**
     * A null root, as when the notification's view reference is empty, makes this a no-op.
     */
    public static final void applyTheme(View root) {
        if (root == null) {
            return;
        }
        Context context = root.getContext();
        // Loaded once and shared by all four text elements; it is null when the feature is off or
        // loading fails.
        Typeface customFont = loadCustomFont(context);
        Button replyButton = (Button) root.findViewById(R.id.replyButton);
        if (replyButton != null) {
            IBGTheme theme2 = currentTheme();
            if (theme2 != null) {
                applyTextStyle(replyButton, theme2.getCtaTextFont(), theme2.getCtaTextStyle(), customFont);
            } else {
                // Without a theme the typeface changes only when a custom font exists; otherwise
                // the view keeps its own typeface and style.
                if (customFont != null) {
                    replyButton.setTypeface(customFont);
                    Unit unit = Unit.INSTANCE;
                }
            }
            // The reply button always takes the primary color from settings rather than from the
            // theme.
            int primaryColor = SettingsManager.getInstance().getPrimaryColor();
            // setBackgroundTintList needs API 21, so older versions tint the existing background
            // drawable with a multiply color filter instead.
            if (BuildFieldsProvider.INSTANCE.provideBuildVersion() >= 21) {
                replyButton.setBackgroundTintList(ColorStateList.valueOf(primaryColor));
            } else {
                replyButton.getBackground().setColorFilter(primaryColor, PorterDuff.Mode.MULTIPLY);
            }
            replyButton.setTextColor(-1);
            Unit unit2 = Unit.INSTANCE;
        }
        Button dismissButton = (Button) root.findViewById(R.id.dismissButton);
        if (dismissButton != null) {
            IBGTheme theme3 = currentTheme();
            if (theme3 != null) {
                applyTextStyle(dismissButton, theme3.getCtaTextFont(), theme3.getCtaTextStyle(), customFont);
            } else {
                if (customFont != null) {
                    dismissButton.setTypeface(customFont);
                    Unit unit3 = Unit.INSTANCE;
                }
            }
            if (BuildFieldsProvider.INSTANCE.provideBuildVersion() >= 21) {
                dismissButton.setBackgroundTintList(ColorStateList.valueOf(-1));
            } else {
                dismissButton.getBackground().setColorFilter(-1, PorterDuff.Mode.MULTIPLY);
            }
            dismissButton.setTextColor(-6579301);
            Unit unit4 = Unit.INSTANCE;
        }
        TextView senderName = (TextView) root.findViewById(R.id.senderNameTextView);
        if (senderName != null) {
            IBGTheme theme4 = currentTheme();
            if (theme4 != null) {
                applyTextStyle(senderName, theme4.getPrimaryTextFont(), theme4.getPrimaryTextStyle(), customFont);
            } else {
                if (customFont != null) {
                    senderName.setTypeface(customFont);
                    Unit unit5 = Unit.INSTANCE;
                }
            }
            IBGTheme theme5 = currentTheme();
            // A theme color of 0 counts as unset, so the fallback applies and depends on whether
            // the SDK color theme is light or dark.
            senderName.setTextColor((theme5 == null || theme5.getPrimaryTextColor() == 0) ? Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeLight ? -11908534 : -1 : theme5.getPrimaryTextColor());
            Unit unit6 = Unit.INSTANCE;
        }
        TextView senderMessage = (TextView) root.findViewById(R.id.senderMessageTextView);
        if (senderMessage != null) {
            IBGTheme theme6 = currentTheme();
            if (theme6 != null) {
                applyTextStyle(senderMessage, theme6.getSecondaryTextFont(), theme6.getSecondaryTextStyle(), customFont);
            } else {
                if (customFont != null) {
                    senderMessage.setTypeface(customFont);
                    Unit unit7 = Unit.INSTANCE;
                }
            }
            IBGTheme theme7 = currentTheme();
            senderMessage.setTextColor((theme7 == null || theme7.getSecondaryTextColor() == 0) ? Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeLight ? -7697777 : -2631721 : theme7.getSecondaryTextColor());
            Unit unit8 = Unit.INSTANCE;
        }
        IBGTheme iBGTheme = currentTheme();
        RelativeLayout relativeLayout = (RelativeLayout) root.findViewById(R.id.instabug_notification_layout);
        if (relativeLayout != null) {
            // The background follows the same rule: a theme background of 0 falls back to a light
            // or dark default.
            relativeLayout.setBackgroundColor((iBGTheme == null || iBGTheme.getBackgroundColor() == 0) ? Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeLight ? -1 : -12434878 : iBGTheme.getBackgroundColor());
        }
    }

    /**
     * Font precedence is the theme font, then the fallback, then the view's current typeface. The
     * style is applied in every case, so with no fonts at all a view keeps its face but takes the
     * theme's style.
     */
    public static final void applyTextStyle(TextView $this$applyTextStyle, Typeface typeface, int style, Typeface fallback) {
        if (typeface == null) {
            typeface = fallback;
        }
        $this$applyTextStyle.setTypeface(typeface != null ? typeface : $this$applyTextStyle.getTypeface(), style);
    }

    public static final Typeface loadCustomFont(Context context) {
        Object result;
        Typeface typeface;
        // The font resource is read only when the CUSTOM_FONT feature is enabled; otherwise null
        // is returned without touching resources.
        if (InstabugCore.isFeatureEnabled("CUSTOM_FONT")) {
            try {
                Result.Companion companion = Result.Companion;
                // A null context gives a successful null result, which also ends in null but logs
                // nothing.
                result = Result.constructor_impl(context != null ? ResourcesCompat.getFont(context, R.font.instabug_custom_font) : null);
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                result = Result.constructor_impl(ResultKt.createFailure(th));
            }
            // Any exception from font loading is caught, logged as a warning and turned into a
            // null typeface.
            if (Result.exceptionOrNull_impl(result) != null) {
                InstabugSDKLogger.w("IBG-BR", "Chats notification view: custom font not overridden");
            }
            if (Result.isFailure_impl(result)) {
                typeface = null;
            } else {
                typeface = (Typeface) result;
            }
            if (typeface != null) {
                return typeface;
            }
        }
        return null;
    }

    /**
     * Read again on each call, so applyTheme uses the settings as they are when it runs.
     */
    public static final IBGTheme currentTheme() {
        return SettingsManager.getInstance().getIBGTheme();
    }
}

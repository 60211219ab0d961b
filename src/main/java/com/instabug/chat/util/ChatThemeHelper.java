/*
 * Maps a color theme to a chat style resource: the light theme gets the light style and any other
 * value the dark one, using the custom-font variants when that feature is enabled.
 */
package com.instabug.chat.util;

import com.instabug.bug.R;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.core.InstabugCore;

public abstract class ChatThemeHelper {

    public static int getThemeStyle(InstabugColorTheme instabugColorTheme) {
        if (!InstabugCore.isFeatureEnabled("CUSTOM_FONT")) {
            return instabugColorTheme == InstabugColorTheme.InstabugColorThemeLight ? R.style.InstabugChatLight : R.style.InstabugChatDark;
        }
        return instabugColorTheme == InstabugColorTheme.InstabugColorThemeLight ? R.style.InstabugChatLight_CustomFont : R.style.InstabugChatDark_CustomFont;
    }

}

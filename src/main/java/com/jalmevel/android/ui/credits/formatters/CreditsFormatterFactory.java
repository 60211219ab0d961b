package com.jalmevel.android.ui.credits.formatters;

import android.content.res.Resources;

import com.jalmevel.android.database.managers.TNAccountManager;

public class CreditsFormatterFactory {

    public final static int DEFAULT = 0;

    /**
     * Each call creates a new TNAccountManager and formatter. Nothing is cached between calls.
     */
    public static CreditsFormatter getFormatter(Resources resources) {
        TNAccountManager accountManager = new TNAccountManager();

        return new CreditsFormatter(resources, accountManager);
    }
}

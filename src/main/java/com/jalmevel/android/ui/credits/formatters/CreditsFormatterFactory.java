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

    /**
     * The add-credits slider's formatter: DEFAULT gives the plain one, any other format the promo
     * one, which has its own copy, image and step count.
     */
    public static com.jalmevel.android.ui.credits.CreditsFormatter getFormatter(int format, Resources resources) {
        TNAccountManager accountManager = new TNAccountManager();

        return format == DEFAULT
                ? new com.jalmevel.android.ui.credits.CreditsFormatter(resources, accountManager)
                : new com.jalmevel.android.ui.credits.PromoCreditsFormatter(resources, accountManager);
    }
}

/*
 * Picks the formatter whose strings match a subscription type and whether the dialog is in buy or
 * try mode.
 */
package com.jalmevel.android.ui.subscriptions.extra_magic.text_formatter;

import android.content.Context;

import com.jalmevel.android.objecttypes.subscriptions.ExtraMagicSubscriptionDialogType;

public class ExtraMagicFormatterFactory {

    /**
     * Free postage gets the buy formatter in both modes. The return after the switch covers any
     * enum constant not listed, and it also gives free-postage text.
     */
    public static ExtraMagicFormatter getFormatter(Context c, boolean dialogBuyMode, ExtraMagicSubscriptionDialogType subscriptionType) {
        switch (subscriptionType) {
            case MagicArtwork:
                return dialogBuyMode ? new MagicArtworkBuyFormatter(c) : new MagicArtworkTryFormatter(c);
            case MagicWriting:
                return dialogBuyMode ? new MagicWritingBuyFormatter(c) : new MagicWritingTryFormatter(c);
            case MagicStamp:
                return dialogBuyMode ? new MagicStampsBuyFormatter(c) : new MagicStampsTryFormatter(c);
            case FreePostage:
                return new FreePostageBuyFormatter(c);
        }
        return new FreePostageBuyFormatter(c);
    }
}

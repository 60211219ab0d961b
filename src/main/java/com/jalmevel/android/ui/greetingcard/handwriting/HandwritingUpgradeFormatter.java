/*
 * Builds the localized text for the upgrade, confirm and done dialogs from string resources. For
 * upgrade and confirm, a credit count of exactly 1 picks the singular template and any other count
 * picks the plural one. The result is parsed as HTML into a Spanned.
 */
package com.jalmevel.android.ui.greetingcard.handwriting;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.jalmevel.android.R;

class HandwritingUpgradeFormatter {
    private Context context;

    HandwritingUpgradeFormatter(Context context) {
        this.context = context;
    }

    Spanned getUpgradeMessage(int credits, int duration) {
        // Get upgrade deal based on whether we're offering just one credit or many
        String deal;
        // Only exactly 1 takes the singular branch; 0 or 5 both use the "many" template.
        if (credits == 1) {
            deal = context.getString(R.string.handwriting_payment_upgrade_deal_one, credits, duration);
        } else {
            deal = context.getString(R.string.handwriting_payment_upgrade_deal_many, credits, duration);
        }

        // The "<br><br>" becomes a blank line after Html.fromHtml, putting the deal text below the
        // general upgrade message.
        String message = context.getString(R.string.handwriting_payment_upgrade_message) + "<br><br>" + deal;
        return Html.fromHtml(message);
    }

    Spanned getConfirmMessage(int credits) {
        String message;
        if (credits == 1) {
            message = context.getString(R.string.handwriting_payment_confirm_one, credits);
        } else {
            message = context.getString(R.string.handwriting_payment_confirm_many, credits);
        }

        return Html.fromHtml(message);
    }

    /**
     * Returns plain text without HTML parsing, with duration filled into the template. The
     * activity passes its days value here.
     */
    String getDoneMessage(int duration) {
        return context.getString(R.string.handwriting_payment_done_message, duration);
    }
}

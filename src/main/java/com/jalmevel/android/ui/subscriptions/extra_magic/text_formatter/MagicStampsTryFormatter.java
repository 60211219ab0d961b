/*
 * Provides try-mode text for the stamps subscription, using a stamps-specific title and info
 * string from resources.
 */
package com.jalmevel.android.ui.subscriptions.extra_magic.text_formatter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.jalmevel.android.R;

public class MagicStampsTryFormatter implements ExtraMagicFormatter {
    private Context context;

    MagicStampsTryFormatter(Context context){
        this.context = context;
    }

    @Override
    public String getTitleText() {
        return context.getString(R.string.extra_magic_magic_stamps_title);
    }

    @Override
    public Spanned getInfoText() {
        String message = context.getString(R.string.extra_magic_magic_stamps_info);
        // The info resource is parsed as HTML, so any markup in it is rendered as styled spans.
        return Html.fromHtml(message);
    }
}

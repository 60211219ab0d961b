/*
 * Provides try-mode text for the writing subscription, with a writing-specific title and info
 * string read through the context.
 */
package com.jalmevel.android.ui.subscriptions.extra_magic.text_formatter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.jalmevel.android.R;

public class MagicWritingTryFormatter implements ExtraMagicFormatter {
    private Context context;

    MagicWritingTryFormatter(Context context){
        this.context = context;
    }

    @Override
    public String getTitleText() { return context.getString(R.string.extra_magic_magic_writing_title); }

    @Override
    public Spanned getInfoText() {
        String message = context.getString(R.string.extra_magic_magic_writing_info);
        // Parsed as HTML, so markup in the resource shows as styled text.
        return Html.fromHtml(message);
    }
}

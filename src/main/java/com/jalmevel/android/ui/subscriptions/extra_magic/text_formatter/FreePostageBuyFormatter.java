/*
 * Provides the free-postage dialog's title and info text, both read from string resources through
 * the stored context.
 */
package com.jalmevel.android.ui.subscriptions.extra_magic.text_formatter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.jalmevel.android.R;

public class FreePostageBuyFormatter implements ExtraMagicFormatter{
    private Context context;

    FreePostageBuyFormatter(Context context){
        this.context = context;
    }

    @Override
    public String getTitleText() {
        return context.getString(R.string.extra_magic_free_postage_title);
    }

    @Override
    public Spanned getInfoText() {
        String message = context.getString(R.string.extra_magic_free_postage_info);
        // The resource string is parsed as HTML, so markup in it becomes styled spans.
        return Html.fromHtml(message);
    }
}

/*
 * Provides buy-mode text for the artwork subscription: the shared extra-magic title and an
 * artwork-specific buy info string.
 */
package com.jalmevel.android.ui.subscriptions.extra_magic.text_formatter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.jalmevel.android.R;

public class MagicArtworkBuyFormatter implements ExtraMagicFormatter {
    private Context context;

    MagicArtworkBuyFormatter(Context context){
        this.context = context;
    }

    @Override
    public String getTitleText() {
        // The stamps and writing buy formatters use the same title resource.
        return context.getString(R.string.extra_magic_title);
    }

    @Override
    public Spanned getInfoText() {
        String message = context.getString(R.string.extra_magic_magic_artwork_buy_info);
        // Parsed as HTML into styled spans.
        return Html.fromHtml(message);
    }
}

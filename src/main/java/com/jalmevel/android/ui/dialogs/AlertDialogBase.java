/*
 * Collects dialog settings in protected fields that subclasses fill in, and turns them into an
 * AppCompat alert dialog when show() is called. Each text has two forms: a resource id, where 0
 * means unset, and a literal string, where null means unset. show() applies the id first, so the
 * string wins when both are set. A button is added only when both its listener and one of its
 * labels are set. The string helpers resolve resources through the builder's context.
 */
package com.jalmevel.android.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

@SuppressWarnings("WeakerAccess")
public abstract class AlertDialogBase {
    protected String titleString;
    protected int title;

    protected String messageString;
    protected int message;

    protected String positiveLabelString;
    protected int positiveLabel;

    protected String negativeLabelString;
    protected int negativeLabel;

    protected int neutralLabel;

    protected int icon;

    protected DialogInterface.OnClickListener defaultCancelListener = (dialog, which) -> dialog.dismiss();
    protected DialogInterface.OnClickListener positiveListener;
    protected DialogInterface.OnClickListener negativeListener;
    protected DialogInterface.OnClickListener neutralListener;

    /**
     * Created once per instance, and show() writes into it on every call, so settings from an
     * earlier show() stay on it.
     */
    protected AlertDialog.Builder builder;

    public AlertDialogBase(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    /**
     * The plural form is picked from quant by the current locale's plural rules, and args fill the
     * format placeholders.
     */
    public String getQuantityString(int res, int quant, Object... args) {
        return builder.getContext().getResources().getQuantityString(res, quant, args);
    }

    public String getString(int res) {
        return builder.getContext().getString(res);
    }

    public String getString(int res, Object... args) {
        return builder.getContext().getString(res, args);
    }

    public AlertDialogBase setNegativeAction(DialogInterface.OnClickListener negative) {
        this.negativeListener = negative;
        return this;
    }

    public AlertDialogBase setPositiveAction(DialogInterface.OnClickListener positive) {
        this.positiveListener = positive;
        return this;
    }

    public void show() {
        if (icon != 0) builder.setIcon(icon);

        if (message != 0) builder.setMessage(message);
        if (messageString != null) builder.setMessage(messageString);

        if (title != 0) builder.setTitle(title);
        if (titleString != null) builder.setTitle(titleString);

        // If both label forms are set, the second setPositiveButton call replaces the first, so
        // the string label is the one shown; the negative button below works the same way.
        if (positiveListener != null && positiveLabel != 0)
            builder.setPositiveButton(positiveLabel, positiveListener);
        if (positiveListener != null && positiveLabelString != null)
            builder.setPositiveButton(positiveLabelString, positiveListener);

        if (negativeListener != null && negativeLabel != 0)
            builder.setNegativeButton(negativeLabel, negativeListener);
        if (negativeListener != null && negativeLabelString != null)
            builder.setNegativeButton(negativeLabelString, negativeListener);

        if (neutralListener != null && neutralLabel != 0)
            builder.setNeutralButton(neutralLabel, neutralListener);

        builder.create().show();
    }
}

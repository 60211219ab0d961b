/*
 * Keeps the plain hint text apart from the hint actually shown, which rebuildHint makes by
 * appending a required indicator to it. When spans are on, the indicator is bold and superscript
 * and is drawn in the indicator color if the field is required, or made transparent if not, so it
 * keeps its space in both cases. Each setter rebuilds the hint only when its value really changes,
 * and attributes read in initFromAttrs go through those same setters.
 */
package com.jalmevel.android.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.SuperscriptSpan;
import android.util.AttributeSet;

import com.jalmevel.android.R;

import org.holoeverywhere.widget.EditText;

/**
 * An EditText for required fields whose hint can carry a required indicator. Styleable attributes:
 * - whether the field is required
 * - what to show next to the hint (default " *")
 * - color of just the required indicator (default = red)
 * - whether to set the hint as plain text without spans
 */
public class RequiredHintEditText extends EditText {
    /**
     * Hint text without the indicator; every rebuild starts a new builder from this, so repeated
     * rebuilds never stack indicators.
     */
    private CharSequence mHintBeforeRequired = null;

    private boolean mRequired = false;
    private CharSequence mRequiredIndicator = " *";
    private int mRequiredIndicatorColor = Color.RED;

    private boolean mNoSpans = false;

    private SuperscriptSpan mSuperscriptSpan = new SuperscriptSpan();
    private StyleSpan mBoldSpan = new StyleSpan(Typeface.BOLD);
    private ForegroundColorSpan mColorSpan = new ForegroundColorSpan(Color.RED);
    /**
     * Used in place of the color span when the field is not required, hiding the indicator while
     * it still takes up width.
     */
    private ForegroundColorSpan mColorSpanTransparent = new ForegroundColorSpan(Color.TRANSPARENT);

    public RequiredHintEditText(Context context) {
        super(context);
    }

    public RequiredHintEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        initFromAttrs(attrs);
    }

    public RequiredHintEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initFromAttrs(attrs);
    }

    private void initFromAttrs(AttributeSet attrs) {
        final Context ctx = getContext();

        if (ctx != null) {
            Resources.Theme theme = ctx.getTheme();

            TypedArray styles = null;
            if (theme != null) {
                styles = theme.obtainStyledAttributes(attrs, R.styleable.RequiredHintEditText, 0, 0);
            }

            try {
                // Captured before the setters below, so any rebuild they trigger starts from the
                // hint given in the layout.
                mHintBeforeRequired = getHint();

                if (styles != null) {
                    // Attributes are read by index in the styleable's order: required, indicator,
                    // indicator color, no-spans.
                    Boolean required = styles.getBoolean(0, false);
                    CharSequence requiredIndicator = styles.getString(1);
                    int requiredIndicatorColor = styles.getColor(2, Color.RED);
                    // Set before the setters because any rebuild they trigger reads it.
                    mNoSpans = styles.getBoolean(3, false);

                    // If every value equals its default (not required, no indicator attribute,
                    // red), no setter sees a change and the layout hint is left as it was.
                    setRequired(required);
                    if (requiredIndicator != null) {
                        // If it's defined in the attributes use that, else the default
                        setRequiredIndicator(requiredIndicator);
                    }
                    setRequiredIndicatorColor(requiredIndicatorColor);
                }
            } finally {
                if (styles != null) {
                    styles.recycle();
                }
            }
        }
    }

    public boolean isRequired() {
        return mRequired;
    }

    public CharSequence getRequiredIndicator() {
        return mRequiredIndicator;
    }

    public int getRequiredIndicatorColor() {
        return mRequiredIndicatorColor;
    }

    public void setRequiredIndicator(CharSequence requiredIndicator) {
        boolean changed = false;

        if (requiredIndicator != null) {
            // A change is judged with equals on the new value; passing null counts as a change
            // only when an indicator is currently set.
            changed = !requiredIndicator.equals(mRequiredIndicator);
        } else {
            changed = (mRequiredIndicator == null) ? false : true;
        }

        if (changed) {
            this.mRequiredIndicator = requiredIndicator;
            rebuildHint();
        }
    }

    public void setRequiredIndicatorColor(int requiredIndicatorColor) {
        boolean changed = (mRequiredIndicatorColor != requiredIndicatorColor);

        if (changed) {
            this.mRequiredIndicatorColor = requiredIndicatorColor;
            // ForegroundColorSpan fixes its color when created, so a new span is made for the new
            // color before rebuilding.
            mColorSpan = new ForegroundColorSpan(mRequiredIndicatorColor);
            rebuildHint();
        }
    }

    /**
     * Set the hint's text. We don't use setHint() directly because that's the thing we'll actually
     * be editing after we take account of the required indicator.
     */
    public void setHintText(CharSequence hintText) {
        mHintBeforeRequired = hintText;
        rebuildHint();
    }

    @SuppressWarnings("unused")
    public void setHintText(int hintId) {
        Resources res = getResources();
        if (res != null) {
            setHintText(res.getString(hintId));
        }
    }

    private void rebuildHint() {
        CharSequence startHint = (mHintBeforeRequired != null) ? mHintBeforeRequired : "";
        CharSequence indicator = (mRequiredIndicator != null) ? mRequiredIndicator : "";
        rebuildHint(startHint, indicator);
    }

    private void rebuildHint(CharSequence startHint, CharSequence indicator) {
        SpannableStringBuilder ss = new SpannableStringBuilder(startHint);
        ss.append(indicator);

        // The indicator covers the tail of the builder: hint "Email" plus " *" is 7 characters, so
        // spans run from 5 to 7. An empty indicator gives a zero-length range.
        int startIdx = ss.length() - indicator.length();
        int endIdx = ss.length();

        if (!mNoSpans) {
            // All three spans cover only the indicator range; the hint text itself keeps the
            // default hint styling.
            ForegroundColorSpan colorSpan = isRequired() ? mColorSpan : mColorSpanTransparent;
            CharacterStyle[] styles = new CharacterStyle[]{colorSpan, mSuperscriptSpan, mBoldSpan};
            for (CharacterStyle style : styles) {
                ss.setSpan(style, startIdx, endIdx, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            setHint(ss);
        } else {
            // With spans off the combined text is set without styling, so the indicator appears in
            // the normal hint color.
            setHint(ss.toString());
        }
    }

    public void setRequired(boolean required) {
        boolean changed = (required != mRequired);

        if (changed) {
            this.mRequired = required;

            // Either way the hint ends up rebuilt from mHintBeforeRequired; switching off only
            // swaps the indicator's color span for the transparent one.
            if (!mRequired) {
                // Set the hint back to its original text
                setHint(mHintBeforeRequired);
                rebuildHint();
            } else {
                rebuildHint();
            }
        }
    }

}

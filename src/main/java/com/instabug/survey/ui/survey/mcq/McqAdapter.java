/*
 * Drives a grid of options for one multiple-choice survey question, rendering each option row and
 * tracking which one is selected. selectedPosition is the shared state: the constructor seeds it
 * from the stored answer and selectItem can overwrite it. Click handlers set it and then call
 * notifyDataSetChanged, so each visible row is rebound with the new highlight. Subclasses supply
 * colors and icons through the abstract hooks, and the listener receives the chosen option text.
 */
package com.instabug.survey.ui.survey.mcq;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import com.instabug.library.InstabugColorTheme;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.AccessibilityUtils;
import com.instabug.library.util.AttrResolver;
import com.instabug.library.util.DrawableUtils;
import com.instabug.survey.R;
import com.instabug.survey.models.Question;

public abstract class McqAdapter extends BaseAdapter {

    /**
     * -1 means no option is selected, and getSelectedItem returns null in that case.
     */
    public int selectedPosition = -1;
    protected Context context;
    public final LayoutInflater inflater;
    public final Question question;
    public final OnAnswerSelectedListener listener;

    public interface OnAnswerSelectedListener {
        void onAnswerSelected(View v, String item);
    }

    public McqAdapter(Activity context, Question question, OnAnswerSelectedListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.question = question;

        // preselect the option matching the stored answer
        if (question.getOptions() != null) {
            // Matching here is exact and case-sensitive, and it stops at the first equal option,
            // so with duplicate options the earliest one is preselected.
            for (int i = 0; i < question.getOptions().size(); i++) {
                if (question.getAnswer() != null && question.getAnswer().equals(question.getOptions().get(i))) {
                    selectedPosition = i;
                    break;
                }
            }
        }

        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Returns zero when the question or its option list is null, which leaves the grid empty.
        if (question != null && question.getOptions() != null) {
            return question.getOptions().size();
        }
        return 0;
    }

    @Override
    public String getItem(int position) {
        if (question.getOptions() == null)
            return "null";
        return (String) question.getOptions().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled: a new row is inflated and its child views are cached in a ViewHolder
        // stored as the view's tag. A reused row reads that holder back instead of repeating the
        // lookups.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.instabug_survey_mcq_item, null);
            holder.container = (LinearLayout) view.findViewById(R.id.mcq_item);
            holder.answerText = (TextView) view.findViewById(R.id.survey_optional_answer_textview);
            holder.selectorIcon = (ImageView) view.findViewById(R.id.selector_img);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (question.getOptions() != null && holder.answerText != null) {
            holder.answerText.setText((CharSequence) question.getOptions().get(position));
        }

        // Selection is worked out on every bind, and both branches below reset the background,
        // text color and icon, so a recycled row keeps no colors from its previous option.
        final boolean isItemSelected = position == selectedPosition;

        if (isItemSelected) {
            // The selected color gets alpha 25 of 255 (about 10% opacity) in the light theme and
            // 50 (about 20%) otherwise, giving a translucent highlight.
            if (InstabugCore.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
                if (holder.container != null)
                    DrawableUtils.setColor(holder.container, ColorUtils.setAlphaComponent(getSelectedBackgroundColor(holder), 25));
            } else {
                if (holder.container != null)
                    DrawableUtils.setColor(holder.container, ColorUtils.setAlphaComponent(getSelectedBackgroundColor(holder), 50));
            }
            if (holder.answerText != null) {
                holder.answerText.setTextColor(getSelectedTextColor(holder));
            }
            updateSelectedIcon(holder);
        } else {
            if (holder.container != null)
                DrawableUtils.setColor(holder.container, getUnselectedBackgroundColor(holder));
            if (context != null && holder.answerText != null) {
                holder.answerText.setTextColor(AttrResolver.resolveAttributeColor(context, R.attr.instabug_survey_mcq_text_color));
            }
            updateUnselectedIcon(holder);
        }

        // The container, text and icon all get the same click handler, so a tap anywhere on the
        // row selects it. The text and icon are hidden from accessibility, leaving the container
        // with its ItemAccessibilityDelegate as the node a screen reader announces.
        if (listener != null && question.getOptions() != null) {
            if (holder.container != null) {
                final String item = (String) question.getOptions().get(position);
                holder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Storing the position before notifyDataSetChanged makes the rebind
                        // highlight the tapped row and clear the previous one. The announcement
                        // and the listener callback follow.
                        selectedPosition = position;
                        notifyDataSetChanged();
                        AccessibilityUtils.sendTextEvent(item + " " + v.getResources().getString(R.string.ib_selected));
                        listener.onAnswerSelected(v, item);
                    }
                });
                ViewCompat.setAccessibilityDelegate(holder.container, new ItemAccessibilityDelegate(this, position, isItemSelected));
            }
            if (holder.answerText != null) {
                final String item = (String) question.getOptions().get(position);
                holder.answerText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedPosition = position;
                        notifyDataSetChanged();
                        AccessibilityUtils.sendTextEvent(item + " " + v.getResources().getString(R.string.ib_selected));
                        listener.onAnswerSelected(v, item);
                    }
                });
                ViewCompat.setImportantForAccessibility(holder.answerText, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
            if (holder.selectorIcon != null) {
                final String item = (String) question.getOptions().get(position);
                holder.selectorIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedPosition = position;
                        notifyDataSetChanged();
                        AccessibilityUtils.sendTextEvent(item + " " + v.getResources().getString(R.string.ib_selected));
                        listener.onAnswerSelected(v, item);
                    }
                });
                ViewCompat.setImportantForAccessibility(holder.selectorIcon, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
        }
        return view;
    }

    /**
     * Returns the option text at the current selection, or null when nothing is selected.
     */
    public String getSelectedItem() {
        if (selectedPosition == -1)
            return null;
        return getItem(selectedPosition);
    }

    /**
     * Unlike the constructor, this matching ignores case. Null or empty input, or text that
     * matches no option, leaves the current selection unchanged. It does not call
     * notifyDataSetChanged itself.
     */
    public void selectItem(String item) {
        if (item == null || item.isEmpty())
            return;
        for (int i = 0; i < getCount(); i++) {
            if (item.equalsIgnoreCase(getItem(i))) {
                selectedPosition = i;
                return;
            }
        }
    }

    /**
     * The color and icon hooks are called from getView with the holder of the row being bound.
     */
    public abstract int getSelectedBackgroundColor(ViewHolder holder);

    public abstract int getUnselectedBackgroundColor(ViewHolder holder);

    public abstract int getSelectedTextColor(ViewHolder holder);

    public abstract void updateSelectedIcon(ViewHolder holder);

    public abstract void updateUnselectedIcon(ViewHolder holder);

    /**
     * Caches the three child views of a row. Any of them may be null, and getView checks each one
     * before use.
     */
    public static class ViewHolder {
        public LinearLayout container;
        public TextView answerText;
        public ImageView selectorIcon;
    }
}

/*
 * Supplies the colors and selector icons that McqAdapter asks for when it binds each option row.
 * The chosen option uses the primary color, and everything else uses theme attributes.
 */
package com.instabug.survey.ui.survey.mcq;

import android.app.Activity;
import android.widget.ImageView;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.AttrResolver;
import com.instabug.survey.R;
import com.instabug.survey.models.Question;

public class DefaultMcqAdapter extends McqAdapter {

    public DefaultMcqAdapter(Activity context, Question question, OnAnswerSelectedListener listener) {
        super(context, question, listener);
    }

    @Override
    public int getSelectedBackgroundColor(ViewHolder holder) {
        return InstabugCore.getPrimaryColor();
    }

    @Override
    public int getUnselectedBackgroundColor(ViewHolder holder) {
        return AttrResolver.resolveAttributeColor(context, R.attr.instabug_survey_mcq_unselected_bg);
    }

    @Override
    public int getSelectedTextColor(ViewHolder holder) {
        return AttrResolver.resolveAttributeColor(context, R.attr.instabug_survey_mcq_text_color_selected);
    }

    @Override
    public void updateSelectedIcon(ViewHolder holder) {
        ImageView selectorIcon = holder.selectorIcon;
        if (selectorIcon != null) {
            selectorIcon.setColorFilter(InstabugCore.getPrimaryColor());
            holder.selectorIcon.setImageResource(R.drawable.ibg_survey_ic_mcq_selected);
        }
    }

    @Override
    public void updateUnselectedIcon(ViewHolder holder) {
        ImageView selectorIcon = holder.selectorIcon;
        if (selectorIcon != null) {
            selectorIcon.setColorFilter(AttrResolver.resolveAttributeColor(context, R.attr.instabug_survey_mcq_radio_icon_color));
            holder.selectorIcon.setImageResource(R.drawable.ibg_survey_ic_mcq_unselected);
        }
    }
}

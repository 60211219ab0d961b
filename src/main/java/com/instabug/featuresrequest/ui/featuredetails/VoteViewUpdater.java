/*
 * Restyles the toolbar vote button of a FeatureDetailsFragment to show a request's vote count and
 * whether it is liked. The fragment posts it to the vote layout, so it runs later on that view's
 * message queue. It does nothing unless the fragment is attached, not being removed, has a Context
 * and has all three vote views. One of four styles is chosen from the light theme versus any other
 * theme and from the liked flag, and the layout's existing background drawable is edited in place.
 */
package com.instabug.featuresrequest.ui.featuredetails;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.models.FeatureRequest;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.view.ViewUtils;

/**
 * Holds the fragment and the request object passed in when the update was posted, and reads the
 * request's vote count and liked flag when it runs.
 */
public final class VoteViewUpdater implements Runnable {
    public final FeatureDetailsFragment fragment;
    public final FeatureRequest featureRequest;

    public VoteViewUpdater(FeatureDetailsFragment featureDetailsFragment, FeatureRequest featureRequest) {
        this.fragment = featureDetailsFragment;
        this.featureRequest = featureRequest;
    }

    @Override
    public final void run() {
        GradientDrawable gradientDrawable;
        FeatureDetailsFragment featureDetailsFragment = this.fragment;
        // The runnable can run after the fragment is detached or while it is leaving, so these
        // checks skip all work in those cases.
        if (featureDetailsFragment.isAdded()) {
            if (featureDetailsFragment.isRemoving()) {
                return;
            }
            if (featureDetailsFragment.getContext() == null) {
                return;
            }
            if (featureDetailsFragment.voteActionLayout == null) {
                return;
            }
            TextView textView = featureDetailsFragment.voteCountView;
            ImageView imageView = featureDetailsFragment.voteIcon;
            if (imageView == null || textView == null) {
                return;
            }
            imageView.setImageResource(R.drawable.ibg_fr_ic_vote_arrow_white);
            // The layout background must be a GradientDrawable or this cast throws
            // ClassCastException; its stroke and fill are changed below.
            gradientDrawable = (GradientDrawable) featureDetailsFragment.voteActionLayout.getBackground();
            textView.setText(featureDetailsFragment.getLocalizedString(R.string.feature_request_votes_count, Integer.valueOf(featureRequest.getVotesCount())));
            // Light theme: liked gives a white fill and stroke with text and icon in the primary
            // colour; not liked gives a transparent fill, the stroke colour resource, and white
            // text and icon. The stroke is 2dp converted to pixels in every case.
            if (Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
                if (featureRequest.isLiked()) {
                    gradientDrawable.setStroke(ViewUtils.convertDpToPx(featureDetailsFragment.getContext(), 2.0F), ContextCompat.getColor(featureDetailsFragment.getContext(), android.R.color.white));
                    gradientDrawable.setColor(ContextCompat.getColor(featureDetailsFragment.getContext(), android.R.color.white));
                    textView.setTextColor(SettingsManager.getInstance().getPrimaryColor());
                    DrawableCompat.setTint(imageView.getDrawable(), SettingsManager.getInstance().getPrimaryColor());
                } else {
                    gradientDrawable.setStroke(ViewUtils.convertDpToPx(featureDetailsFragment.getContext(), 2.0F), ContextCompat.getColor(featureDetailsFragment.getContext(), R.color.ib_fr_toolbar_vote_btn_stroke_color));
                    gradientDrawable.setColor(ContextCompat.getColor(featureDetailsFragment.getContext(), android.R.color.transparent));
                    textView.setTextColor(ContextCompat.getColor(featureDetailsFragment.getContext(), android.R.color.white));
                    DrawableCompat.setTint(imageView.getDrawable(), ContextCompat.getColor(featureDetailsFragment.getContext(), android.R.color.white));
                }
            } else if (featureRequest.isLiked()) {
                gradientDrawable.setStroke(ViewUtils.convertDpToPx(featureDetailsFragment.getContext(), 2.0F), SettingsManager.getInstance().getPrimaryColor());
                gradientDrawable.setColor(SettingsManager.getInstance().getPrimaryColor());
                textView.setTextColor(ContextCompat.getColor(featureDetailsFragment.getContext(), android.R.color.white));
                DrawableCompat.setTint(imageView.getDrawable(), ContextCompat.getColor(featureDetailsFragment.getContext(), android.R.color.white));
            } else {
                gradientDrawable.setStroke(ViewUtils.convertDpToPx(featureDetailsFragment.getContext(), 2.0F), SettingsManager.getInstance().getPrimaryColor());
                gradientDrawable.setColor(ContextCompat.getColor(featureDetailsFragment.getContext(), android.R.color.transparent));
                textView.setTextColor(SettingsManager.getInstance().getPrimaryColor());
                DrawableCompat.setTint(imageView.getDrawable(), SettingsManager.getInstance().getPrimaryColor());
            }
            featureDetailsFragment.voteCountView = textView;
            // The drawable that was edited above is set again as the vote layout's background.
            View view = featureDetailsFragment.voteActionLayout;
            if (view != null) {
                view.setBackground(gradientDrawable);
            }
        }
    }
}

/*
 * Binds the view_on_boarding_trial_card_content layout to typed fields. The inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by ID and
 * either returns a binding holding all of them or throws, naming the first view it could not find.
 * The fields are set once in the private constructor, so a binding stays tied to the one view tree
 * it was made from.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ViewOnBoardingTrialCardContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guidelineMidHorizontal;

    @NonNull
    public final AppCompatTextView viewPanelDescription;

    @NonNull
    public final ImageView viewPanelImage;

    @NonNull
    public final TextView viewPanelTitle;

    @NonNull
    public final View whiteOverlay;

    private ViewOnBoardingTrialCardContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guidelineMidHorizontal,
            @NonNull AppCompatTextView viewPanelDescription, @NonNull ImageView viewPanelImage,
            @NonNull TextView viewPanelTitle, @NonNull View whiteOverlay) {
        this.rootView = rootView;
        this.guidelineMidHorizontal = guidelineMidHorizontal;
        this.viewPanelDescription = viewPanelDescription;
        this.viewPanelImage = viewPanelImage;
        this.viewPanelTitle = viewPanelTitle;
        this.whiteOverlay = whiteOverlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOnBoardingTrialCardContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root belongs to no container, and the caller must add it to
        // one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOnBoardingTrialCardContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attaching off lets it supply the root's layout parameters while
        // this method decides on attaching. When attachToParent is true, parent must be non-null
        // for the addView call below.
        View root = inflater.inflate(R.layout.view_on_boarding_trial_card_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOnBoardingTrialCardContentBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // A failed lookup breaks out of this block. That skips the return and lands on the throw,
        // with id still set to the view not found. Lookups run in a fixed order, so if both the
        // description and the title are missing, only the description is reported.
        missingId: {
            id = R.id.guideline_mid_horizontal;
            Guideline guidelineMidHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (guidelineMidHorizontal == null) {
                break missingId;
            }

            id = R.id.view_panel_description;
            AppCompatTextView viewPanelDescription = ViewBindings.findChildViewById(rootView, id);
            if (viewPanelDescription == null) {
                break missingId;
            }

            id = R.id.view_panel_image;
            ImageView viewPanelImage = ViewBindings.findChildViewById(rootView, id);
            if (viewPanelImage == null) {
                break missingId;
            }

            id = R.id.view_panel_title;
            TextView viewPanelTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewPanelTitle == null) {
                break missingId;
            }

            id = R.id.white_overlay;
            View whiteOverlay = ViewBindings.findChildViewById(rootView, id);
            if (whiteOverlay == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; a root of any other type
            // fails here with a ClassCastException.
            return new ViewOnBoardingTrialCardContentBinding((ConstraintLayout) rootView,
                    guidelineMidHorizontal, viewPanelDescription, viewPanelImage, viewPanelTitle,
                    whiteOverlay);
        }
        // Reached only after a break. The resource name turns the numeric id into readable text
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

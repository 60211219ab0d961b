/*
 * Binds the view_panel_interstitial_horizontal layout: two guidelines, an image view and a text
 * view inside a ConstraintLayout root. inflate builds the tree and hands it to bind, which looks
 * up the four children in a fixed order. viewPanelRoot is not looked up but taken from the root
 * itself. bind returns a binding when every child is found, or throws naming the first missing ID.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalmevel.android.R;

public final class ViewPanelInterstitialHorizontalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline rootLeftGuideline;

    @NonNull
    public final Guideline rootRightGuideline;

    @NonNull
    public final SimpleDraweeView viewPanelImage;

    /**
     * The same object as rootView, since bind fills both from the one root view; changes through
     * either reference affect one view.
     */
    @NonNull
    public final ConstraintLayout viewPanelRoot;

    @NonNull
    public final TextView viewPanelText;

    private ViewPanelInterstitialHorizontalBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline rootLeftGuideline, @NonNull Guideline rootRightGuideline,
            @NonNull SimpleDraweeView viewPanelImage, @NonNull ConstraintLayout viewPanelRoot,
            @NonNull TextView viewPanelText) {
        this.rootView = rootView;
        this.rootLeftGuideline = rootLeftGuideline;
        this.rootRightGuideline = rootRightGuideline;
        this.viewPanelImage = viewPanelImage;
        this.viewPanelRoot = viewPanelRoot;
        this.viewPanelText = viewPanelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPanelInterstitialHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPanelInterstitialHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching gives the root matching layout parameters.
        // Attaching happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_panel_interstitial_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPanelInterstitialHorizontalBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Lookups stop at the first null. For example, with both guidelines missing, id stays at
        // R.id.root_left_guideline and only that one is reported.
        missingId: {
            id = R.id.root_left_guideline;
            Guideline rootLeftGuideline = ViewBindings.findChildViewById(rootView, id);
            if (rootLeftGuideline == null) {
                break missingId;
            }

            id = R.id.root_right_guideline;
            Guideline rootRightGuideline = ViewBindings.findChildViewById(rootView, id);
            if (rootRightGuideline == null) {
                break missingId;
            }

            id = R.id.view_panel_image;
            SimpleDraweeView viewPanelImage = ViewBindings.findChildViewById(rootView, id);
            if (viewPanelImage == null) {
                break missingId;
            }

            // Taken from the root itself rather than looked up, so it needs no null check and
            // leaves id unchanged. The cast fails with a ClassCastException if the root is not a
            // ConstraintLayout.
            ConstraintLayout viewPanelRoot = (ConstraintLayout) rootView;

            id = R.id.view_panel_text;
            TextView viewPanelText = ViewBindings.findChildViewById(rootView, id);
            if (viewPanelText == null) {
                break missingId;
            }

            return new ViewPanelInterstitialHorizontalBinding((ConstraintLayout) rootView,
                    rootLeftGuideline, rootRightGuideline, viewPanelImage, viewPanelRoot,
                    viewPanelText);
        }
        // Converts the failed numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

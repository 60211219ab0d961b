/*
 * Binds the view_panel_product layout to typed fields: three guidelines, a card, title and
 * description text, an image, a video TextureView in a FrameLayout container, and an overlay view,
 * all under a ConstraintLayout root. Both inflate overloads build the tree and route it to bind.
 * bind looks up the ten children one at a time in a fixed order. It builds the binding only when
 * all are present and otherwise throws with the resource name of the first one missing. The fields
 * are final and set once in the private constructor.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ViewPanelProductBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guidelineMidHorizontal;

    @NonNull
    public final Guideline leftGuideline;

    @NonNull
    public final MaterialCardView panelCard;

    @NonNull
    public final Guideline rightGuideline;

    @NonNull
    public final AppCompatTextView viewPanelDescription;

    @NonNull
    public final ImageView viewPanelImage;

    @NonNull
    public final TextView viewPanelTitle;

    @NonNull
    public final TextureView viewPanelVideo;

    @NonNull
    public final FrameLayout viewPanelVideoContainer;

    @NonNull
    public final View whiteOverlay;

    private ViewPanelProductBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guidelineMidHorizontal, @NonNull Guideline leftGuideline,
            @NonNull MaterialCardView panelCard, @NonNull Guideline rightGuideline,
            @NonNull AppCompatTextView viewPanelDescription, @NonNull ImageView viewPanelImage,
            @NonNull TextView viewPanelTitle, @NonNull TextureView viewPanelVideo,
            @NonNull FrameLayout viewPanelVideoContainer, @NonNull View whiteOverlay) {
        this.rootView = rootView;
        this.guidelineMidHorizontal = guidelineMidHorizontal;
        this.leftGuideline = leftGuideline;
        this.panelCard = panelCard;
        this.rightGuideline = rightGuideline;
        this.viewPanelDescription = viewPanelDescription;
        this.viewPanelImage = viewPanelImage;
        this.viewPanelTitle = viewPanelTitle;
        this.viewPanelVideo = viewPanelVideo;
        this.viewPanelVideoContainer = viewPanelVideoContainer;
        this.whiteOverlay = whiteOverlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPanelProductBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached; the caller must place the returned root into a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPanelProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching layout parameters, with attaching
        // turned off. When attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.view_panel_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPanelProductBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each lookup sets id before searching, and a null result breaks out of this block to the
        // throw. Lookups stop at the first failure. For example, if both panel_card and
        // view_panel_video are missing, id stays at R.id.panel_card and only the card is named.
        missingId: {
            id = R.id.guideline_mid_horizontal;
            Guideline guidelineMidHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (guidelineMidHorizontal == null) {
                break missingId;
            }

            id = R.id.left_guideline;
            Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
            if (leftGuideline == null) {
                break missingId;
            }

            id = R.id.panel_card;
            MaterialCardView panelCard = ViewBindings.findChildViewById(rootView, id);
            if (panelCard == null) {
                break missingId;
            }

            id = R.id.right_guideline;
            Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
            if (rightGuideline == null) {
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

            id = R.id.view_panel_video;
            TextureView viewPanelVideo = ViewBindings.findChildViewById(rootView, id);
            if (viewPanelVideo == null) {
                break missingId;
            }

            id = R.id.view_panel_video_container;
            FrameLayout viewPanelVideoContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewPanelVideoContainer == null) {
                break missingId;
            }

            id = R.id.white_overlay;
            View whiteOverlay = ViewBindings.findChildViewById(rootView, id);
            if (whiteOverlay == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed. The arguments must follow the
            // constructor's parameter order. Three of them are Guidelines, so swapping those would
            // still compile but bind the wrong views. The cast fails unless the root is a
            // ConstraintLayout.
            return new ViewPanelProductBinding((ConstraintLayout) rootView, guidelineMidHorizontal,
                    leftGuideline, panelCard, rightGuideline, viewPanelDescription, viewPanelImage,
                    viewPanelTitle, viewPanelVideo, viewPanelVideoContainer, whiteOverlay);
        }
        // The numeric id left by the failed lookup becomes its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

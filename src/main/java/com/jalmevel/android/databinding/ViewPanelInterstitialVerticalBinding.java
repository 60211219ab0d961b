/*
 * Binds the view_panel_interstitial_vertical layout, a LinearLayout root holding an image view and
 * a text view. inflate creates the tree and passes it to bind. bind looks up the image and the
 * text in that order and returns a binding holding both plus the root. If either is absent, it
 * throws a NullPointerException naming that ID.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalmevel.android.R;

public final class ViewPanelInterstitialVerticalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SimpleDraweeView viewPanelImage;

    /**
     * Refers to the same LinearLayout as rootView; bind passes the one root for both.
     */
    @NonNull
    public final LinearLayout viewPanelRoot;

    @NonNull
    public final TextView viewPanelText;

    private ViewPanelInterstitialVerticalBinding(@NonNull LinearLayout rootView,
            @NonNull SimpleDraweeView viewPanelImage, @NonNull LinearLayout viewPanelRoot,
            @NonNull TextView viewPanelText) {
        this.rootView = rootView;
        this.viewPanelImage = viewPanelImage;
        this.viewPanelRoot = viewPanelRoot;
        this.viewPanelText = viewPanelText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPanelInterstitialVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPanelInterstitialVerticalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout parameters without the view being attached. The addView below
        // requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_panel_interstitial_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPanelInterstitialVerticalBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.view_panel_image;
            SimpleDraweeView viewPanelImage = ViewBindings.findChildViewById(rootView, id);
            if (viewPanelImage == null) {
                break missingId;
            }

            // The root itself is used instead of a child lookup, so no null check follows. A root
            // that is not a LinearLayout fails this cast with a ClassCastException.
            LinearLayout viewPanelRoot = (LinearLayout) rootView;

            id = R.id.view_panel_text;
            TextView viewPanelText = ViewBindings.findChildViewById(rootView, id);
            if (viewPanelText == null) {
                break missingId;
            }

            return new ViewPanelInterstitialVerticalBinding((LinearLayout) rootView, viewPanelImage,
                    viewPanelRoot, viewPanelText);
        }
        // Reached only after a break; if the image is missing, the text lookup is skipped and the
        // image's ID is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

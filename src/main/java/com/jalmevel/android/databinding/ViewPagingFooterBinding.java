/*
 * Binds the view_paging_footer layout: a ConstraintLayout root with a footer text view and a
 * Lottie progress animation. inflate builds the tree and passes it to bind. bind checks both
 * children in order and returns a binding only when both exist. Otherwise it throws with the
 * resource name of the first one missing.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmevel.android.R;

public final class ViewPagingFooterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView historyFooter;

    @NonNull
    public final LottieAnimationView lottieProgress;

    private ViewPagingFooterBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView historyFooter, @NonNull LottieAnimationView lottieProgress) {
        this.rootView = rootView;
        this.historyFooter = historyFooter;
        this.lottieProgress = lottieProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPagingFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPagingFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters while attaching stays off. When attachToParent is
        // true, the addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.view_paging_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPagingFooterBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // If history_footer is missing, the lottie_progress lookup never runs. So only the first
        // missing view in this order appears in the message.
        missingId: {
            id = R.id.history_footer;
            TextView historyFooter = ViewBindings.findChildViewById(rootView, id);
            if (historyFooter == null) {
                break missingId;
            }

            id = R.id.lottie_progress;
            LottieAnimationView lottieProgress = ViewBindings.findChildViewById(rootView, id);
            if (lottieProgress == null) {
                break missingId;
            }

            // Fails with a ClassCastException unless the root is a ConstraintLayout.
            return new ViewPagingFooterBinding((ConstraintLayout) rootView, historyFooter,
                    lottieProgress);
        }
        // Reached only after a break, with id naming the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

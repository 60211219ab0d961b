/*
 * Binds the history layout, whose root is a FrameLayout, into typed fields for the order list,
 * empty state, loading placeholders and an embedded progress-bar layout. inflate builds the tree
 * and hands it to bind, which checks ten child ids in order and fails with the name of the first
 * one missing. The included progress-bar layout is found as a plain View and then passed to
 * SimpleLoadingProgressBarBinding.bind. As a result, this binding stores a nested binding object
 * for that part rather than the view itself.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class FragmentHistoryBinding implements ViewBinding {
    /**
     * FrameLayout is the root type, so getRoot returns a FrameLayout and bind casts to it.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * A Group whose visibility is applied to the views it references; historyLoading is a second
     * such group.
     */
    @NonNull
    public final Group historyEmpty;

    @NonNull
    public final ImageView historyEmptyBadge;

    @NonNull
    public final MaterialButton historyEmptyCta;

    @NonNull
    public final TextView historyEmptyText;

    /**
     * Holds a binding object for an included layout rather than a View; reach the included views
     * through it.
     */
    @NonNull
    public final SimpleLoadingProgressBarBinding historyFragmentProgressBarLayout;

    @NonNull
    public final RecyclerView historyFragmentRvOrders;

    @NonNull
    public final Group historyLoading;

    /**
     * Found by id as a child, so this is a ConstraintLayout nested inside the FrameLayout root,
     * not the root itself.
     */
    @NonNull
    public final ConstraintLayout historyLoadingEmptyLayout;

    @NonNull
    public final ShimmerFrameLayout historyLoadingList;

    @NonNull
    public final TextView historyLoadingTitle;

    private FragmentHistoryBinding(@NonNull FrameLayout rootView, @NonNull Group historyEmpty,
            @NonNull ImageView historyEmptyBadge, @NonNull MaterialButton historyEmptyCta,
            @NonNull TextView historyEmptyText,
            @NonNull SimpleLoadingProgressBarBinding historyFragmentProgressBarLayout,
            @NonNull RecyclerView historyFragmentRvOrders, @NonNull Group historyLoading,
            @NonNull ConstraintLayout historyLoadingEmptyLayout,
            @NonNull ShimmerFrameLayout historyLoadingList, @NonNull TextView historyLoadingTitle) {
        this.rootView = rootView;
        this.historyEmpty = historyEmpty;
        this.historyEmptyBadge = historyEmptyBadge;
        this.historyEmptyCta = historyEmptyCta;
        this.historyEmptyText = historyEmptyText;
        this.historyFragmentProgressBarLayout = historyFragmentProgressBarLayout;
        this.historyFragmentRvOrders = historyFragmentRvOrders;
        this.historyLoading = historyLoading;
        this.historyLoadingEmptyLayout = historyLoadingEmptyLayout;
        this.historyLoadingList = historyLoadingList;
        this.historyLoadingTitle = historyLoadingTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is done below, not by the inflater.
        View root = inflater.inflate(R.layout.fragment_history, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHistoryBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Example: if history_fragment_rv_orders is absent, the first five lookups and the nested
        // bind succeed, id is then set to that list's id, the search returns null, and the break
        // leaves id equal to it for the message.
        missingId: {
            id = R.id.history_empty;
            Group historyEmpty = ViewBindings.findChildViewById(rootView, id);
            if (historyEmpty == null) {
                break missingId;
            }

            id = R.id.history_empty_badge;
            ImageView historyEmptyBadge = ViewBindings.findChildViewById(rootView, id);
            if (historyEmptyBadge == null) {
                break missingId;
            }

            id = R.id.history_empty_cta;
            MaterialButton historyEmptyCta = ViewBindings.findChildViewById(rootView, id);
            if (historyEmptyCta == null) {
                break missingId;
            }

            id = R.id.history_empty_text;
            TextView historyEmptyText = ViewBindings.findChildViewById(rootView, id);
            if (historyEmptyText == null) {
                break missingId;
            }

            id = R.id.history_fragment_progress_bar_layout;
            // Fetched as a plain View because its own binding class, not this one, reads the views
            // inside it.
            View historyFragmentProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (historyFragmentProgressBarLayout == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so anything this call throws surfaces ahead of a
            // missing view further down the list.
            SimpleLoadingProgressBarBinding binding_historyFragmentProgressBarLayout = SimpleLoadingProgressBarBinding.bind(historyFragmentProgressBarLayout);

            id = R.id.history_fragment_rv_orders;
            RecyclerView historyFragmentRvOrders = ViewBindings.findChildViewById(rootView, id);
            if (historyFragmentRvOrders == null) {
                break missingId;
            }

            id = R.id.history_loading;
            Group historyLoading = ViewBindings.findChildViewById(rootView, id);
            if (historyLoading == null) {
                break missingId;
            }

            id = R.id.history_loading_empty_layout;
            ConstraintLayout historyLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (historyLoadingEmptyLayout == null) {
                break missingId;
            }

            id = R.id.history_loading_list;
            ShimmerFrameLayout historyLoadingList = ViewBindings.findChildViewById(rootView, id);
            if (historyLoadingList == null) {
                break missingId;
            }

            id = R.id.history_loading_title;
            TextView historyLoadingTitle = ViewBindings.findChildViewById(rootView, id);
            if (historyLoadingTitle == null) {
                break missingId;
            }

            // Cast to FrameLayout to match the root field; a layout with a different root type
            // fails here with ClassCastException.
            return new FragmentHistoryBinding((FrameLayout) rootView, historyEmpty, historyEmptyBadge,
                  historyEmptyCta, historyEmptyText, binding_historyFragmentProgressBarLayout,
                  historyFragmentRvOrders, historyLoading, historyLoadingEmptyLayout,
                  historyLoadingList, historyLoadingTitle);
        }
        // Only a break reaches this point; the resource name gives a readable package:type/name
        // instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

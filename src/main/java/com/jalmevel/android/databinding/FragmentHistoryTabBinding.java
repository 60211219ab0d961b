/*
 * Binds the history tab layout, rooted at a ConstraintLayout, into typed fields for its orders
 * list, empty-state and loading views, start and end guidelines, and an embedded progress-bar
 * layout. bind checks eleven child ids in order. For the included progress-bar layout it takes the
 * found View, wraps it with SimpleLoadingProgressBarBinding.bind and stores that nested binding. A
 * missing id stops the search and raises a NullPointerException naming it, so a partly filled
 * binding is never returned.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class FragmentHistoryTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Guideline is a zero-size ConstraintLayout anchor; holding it lets its position be changed at
     * runtime with calls such as setGuidelineBegin.
     */
    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Group historyEmpty;

    @NonNull
    public final ImageView historyEmptyBadge;

    @NonNull
    public final MaterialButton historyEmptyCta;

    @NonNull
    public final TextView historyEmptyText;

    /**
     * A nested binding for an included layout, not a View; its inner views are reached through
     * this object.
     */
    @NonNull
    public final SimpleLoadingProgressBarBinding historyFragmentProgressBarLayout;

    @NonNull
    public final Group historyLoading;

    @NonNull
    public final ShimmerFrameLayout historyLoadingList;

    @NonNull
    public final TextView historyLoadingTitle;

    @NonNull
    public final RecyclerView recyclerviewOrdersHistory;

    /**
     * Private; instances come only from bind, after every argument has passed its null check.
     */
    private FragmentHistoryTabBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
            @NonNull Group historyEmpty, @NonNull ImageView historyEmptyBadge,
            @NonNull MaterialButton historyEmptyCta, @NonNull TextView historyEmptyText,
            @NonNull SimpleLoadingProgressBarBinding historyFragmentProgressBarLayout,
            @NonNull Group historyLoading, @NonNull ShimmerFrameLayout historyLoadingList,
            @NonNull TextView historyLoadingTitle,
            @NonNull RecyclerView recyclerviewOrdersHistory) {
        this.rootView = rootView;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.historyEmpty = historyEmpty;
        this.historyEmptyBadge = historyEmptyBadge;
        this.historyEmptyCta = historyEmptyCta;
        this.historyEmptyText = historyEmptyText;
        this.historyFragmentProgressBarLayout = historyFragmentProgressBarLayout;
        this.historyLoading = historyLoading;
        this.historyLoadingList = historyLoadingList;
        this.historyLoadingTitle = historyLoadingTitle;
        this.recyclerviewOrdersHistory = recyclerviewOrdersHistory;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHistoryTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHistoryTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false, so the parent only shapes layout params; attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.fragment_history_tab, parent, false);
        // Requires a non-null parent when attachToParent is true; addView on null throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHistoryTabBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // With only history_loading_title missing, nine lookups succeed (the nested bind
        // included), id is set to R.id.history_loading_title, the null result breaks out, and the
        // message names that entry.
        missingId: {
            id = R.id.guideline_end;
            // The search walks the root's children, so these ids must belong to views inside the
            // tree, not to the root.
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guideline_start;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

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
            // Fetched as a plain View; the typed wrapper for its contents is built on the next
            // line.
            View historyFragmentProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (historyFragmentProgressBarLayout == null) {
                break missingId;
            }
            // Called before the later lookups, so anything it throws surfaces ahead of a missing
            // view further down.
            SimpleLoadingProgressBarBinding binding_historyFragmentProgressBarLayout = SimpleLoadingProgressBarBinding.bind(historyFragmentProgressBarLayout);

            id = R.id.history_loading;
            Group historyLoading = ViewBindings.findChildViewById(rootView, id);
            if (historyLoading == null) {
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

            id = R.id.recyclerview_orders_history;
            // The last lookup; once it passes, every constructor argument is known to be non-null.
            RecyclerView recyclerviewOrdersHistory = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewOrdersHistory == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // all lookups have passed.
            return new FragmentHistoryTabBinding((ConstraintLayout) rootView, guidelineEnd,
                  guidelineStart, historyEmpty, historyEmptyBadge, historyEmptyCta, historyEmptyText,
                  binding_historyFragmentProgressBarLayout, historyLoading, historyLoadingList,
                  historyLoadingTitle, recyclerviewOrdersHistory);
        }
        // Only a break reaches here; getResourceName turns the stored id into a readable name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

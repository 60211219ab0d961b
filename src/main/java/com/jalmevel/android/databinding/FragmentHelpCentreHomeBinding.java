/*
 * Gives typed access to the views of the help-centre home layout: its list, search controls, error
 * text and loading animation. Callers either inflate through one of the two overloads or call bind
 * on an existing tree. bind resolves the seven child ids in a fixed order and builds the object
 * only if none is missing; otherwise it throws, naming the first one not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmevel.android.R;

public final class FragmentHelpCentreHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView errorMessageTv;

    @NonNull
    public final LottieAnimationView lottieProgressBar;

    @NonNull
    public final ImageView searchBarIcon;

    @NonNull
    public final TextView searchBarTitle;

    @NonNull
    public final View searchButton;

    /**
     * A ConstraintLayout Group holds no content of its own; changing its visibility applies to the
     * views it references.
     */
    @NonNull
    public final Group searchButtonGroup;

    @NonNull
    public final RecyclerView sectionsList;

    private FragmentHelpCentreHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView errorMessageTv, @NonNull LottieAnimationView lottieProgressBar,
            @NonNull ImageView searchBarIcon, @NonNull TextView searchBarTitle,
            @NonNull View searchButton, @NonNull Group searchButtonGroup,
            @NonNull RecyclerView sectionsList) {
        this.rootView = rootView;
        this.errorMessageTv = errorMessageTv;
        this.lottieProgressBar = lottieProgressBar;
        this.searchBarIcon = searchBarIcon;
        this.searchBarTitle = searchBarTitle;
        this.searchButton = searchButton;
        this.searchButtonGroup = searchButtonGroup;
        this.sectionsList = sectionsList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHelpCentreHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHelpCentreHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_help_centre_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHelpCentreHomeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Ids are checked in the order below, and id is set before each search, so a break leaves
        // it holding the id that was not found; with only sections_list absent, six lookups pass
        // and the message names sections_list.
        missingId: {
            id = R.id.error_message_tv;
            TextView errorMessageTv = ViewBindings.findChildViewById(rootView, id);
            if (errorMessageTv == null) {
                break missingId;
            }

            id = R.id.lottie_progress_bar;
            LottieAnimationView lottieProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (lottieProgressBar == null) {
                break missingId;
            }

            id = R.id.search_bar_icon;
            ImageView searchBarIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchBarIcon == null) {
                break missingId;
            }

            id = R.id.search_bar_title;
            TextView searchBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (searchBarTitle == null) {
                break missingId;
            }

            id = R.id.search_button;
            View searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.search_button_group;
            Group searchButtonGroup = ViewBindings.findChildViewById(rootView, id);
            if (searchButtonGroup == null) {
                break missingId;
            }

            id = R.id.sections_list;
            RecyclerView sectionsList = ViewBindings.findChildViewById(rootView, id);
            if (sectionsList == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root fails
            // here with ClassCastException even though every child was found.
            return new FragmentHelpCentreHomeBinding((ConstraintLayout) rootView, errorMessageTv,
                  lottieProgressBar, searchBarIcon, searchBarTitle, searchButton, searchButtonGroup,
                  sectionsList);
        }
        // Only a break from the block reaches this point, because the block ends in a return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
